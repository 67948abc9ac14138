package com.netflix.nfgsdk.internal.sdknotification.controller

import android.content.Context
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.sdknotification.api.GameMenuButtonInfoProvider

/** Shows the SDK's in-game notifications for the signed-in player. */
class SdkNotificationController(context: Context) {
    private val appContext: Context = context.applicationContext
    private var userAgent: UserAgent? = null
    private var infoProvider: GameMenuButtonInfoProvider? = null
    @Volatile
    private var socialEnabled = false

    fun initialize(userAgent: UserAgent, infoProvider: GameMenuButtonInfoProvider, socialEnabled: Boolean) {
        this.userAgent = userAgent
        this.infoProvider = infoProvider
        this.socialEnabled = socialEnabled
    }

    fun onSocialFeatureEnabled(reason: String, socialEnabled: Boolean) {
        this.socialEnabled = socialEnabled
    }
}
