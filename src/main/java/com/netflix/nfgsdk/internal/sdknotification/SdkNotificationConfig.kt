package com.netflix.nfgsdk.internal.sdknotification

import com.netflix.mediaclient.service.InitializationAgentResult
import com.netflix.mediaclient.util.PreferenceUtils

/**
 * Whether the SDK shows its in-game notifications through the SDK notification manager: the
 * "enable_sdk_notifications" setting of the SDK's preferences ("true"), off without it.
 */
object SdkNotificationConfig {
    private const val KEY = "enable_sdk_notifications"

    fun isEnabled(): Boolean {
        val context = InitializationAgentResult.getClientContext()?.context ?: return false
        return PreferenceUtils.getString(context, KEY, null).toBoolean()
    }
}
