package com.netflix.mediaclient.ui

import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.ui.SdkUiVisibility

/**
 * Tells its listeners when the SDK's own screens show and hide, as the platform's SDK-UI tracker
 * sees it.
 */
object UiVisibilityManager {
    fun interface UiVisibilityListener {
        fun onNetflixUiVisibilityChange(visible: Boolean)
    }

    /** Needs a created platform; the listener is told of each change from then on. */
    fun registerUiVisibilityChangeListener(listener: UiVisibilityListener) {
        val sdkUi = checkNotNull(NetflixPlatformProvider.netflixPlatformProperty) { "No platform yet" }
            .AuthFailureError().sdkLifecycle
        sdkUi.addSdkUiListener(object : SdkUiVisibility.SdkUiListener {
            override fun onSdkUiVisible() = listener.onNetflixUiVisibilityChange(true)

            override fun onSdkUiHidden() = listener.onNetflixUiVisibilityChange(false)
        })
    }
}
