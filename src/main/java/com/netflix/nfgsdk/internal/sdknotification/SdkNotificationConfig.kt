package com.netflix.nfgsdk.internal.sdknotification

/** Whether the SDK shows its in-game notifications through the SDK notification manager. */
object SdkNotificationConfig {
    @Volatile
    private var enabled = true

    fun isEnabled(): Boolean = enabled
}
