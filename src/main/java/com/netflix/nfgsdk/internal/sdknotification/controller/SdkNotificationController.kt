package com.netflix.nfgsdk.internal.sdknotification.controller

import android.content.Context
import com.netflix.games.progression.achievements.notification.AchievementNotifications
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.sdknotification.api.GameMenuButtonInfoProvider

/**
 * The SDK's in-game notifications, which GameFeaturesAgent starts when they are enabled: the
 * player's achievement unlocks, shown while the games menu button's welcome message is not.
 */
class SdkNotificationController(context: Context) {
    private val appContext: Context = context.applicationContext
    @Volatile
    private var socialEnabled = false

    fun initialize(userAgent: UserAgent, infoProvider: GameMenuButtonInfoProvider, socialEnabled: Boolean) {
        this.socialEnabled = socialEnabled
        val started = AchievementNotifications.start(appContext, infoProvider)
        Log.d("nf_sdkNotifications", "initialize: achievements ${if (started) "shown" else "not started"}, social $socialEnabled")
    }

    fun onSocialFeatureEnabled(reason: String, socialEnabled: Boolean) {
        Log.d("nf_sdkNotifications", "$reason: social $socialEnabled")
        this.socialEnabled = socialEnabled
    }
}
