package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent

/** Single sign-on between the device's games, as the SDK configuration sets it. */
object SsoSettings {
    /** Whether the SDK configuration turns single sign-on off (not before it is fetched). */
    @JvmStatic
    fun isSsoDisabled(): Boolean = NetflixPlatformProvider.netflixPlatformProperty?.AuthFailureError()
        ?.getAgent(SdkConfigAgent::class.java)?.sdkConfig?.value?.androidSdkConfig?.isSsoDisabled == true
}
