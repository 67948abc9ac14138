package com.netflix.games.progression.achievements.notification

import android.app.Activity
import android.content.Context
import com.netflix.games.NetflixGames
import com.netflix.games.progression.achievements.AchievementUiAgentImpl
import com.netflix.games.progression.achievements.settings.AchievementSettings
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.nfgsdk.internal.sdknotification.SdkNotificationManager
import com.netflix.nfgsdk.internal.sdknotification.api.GameMenuButtonInfoProvider
import com.netflix.nfgsdk.internal.sdknotification.model.SdkNotification

/**
 * Shows the player's new achievement unlocks over the game, in popups, for as long as the app
 * runs: started by the screens' startAchievementNotifications, or by the SDK notifications.
 */
object AchievementNotifications {
    private var manager: SdkNotificationManager? = null
    private var startedFor: AchievementUiAgentImpl? = null

    /**
     * Starts once for the achievements feature that has started (again for the feature of a new
     * platform); true when it runs. A tapped notification opens the achievements screen.
     */
    @Synchronized
    fun start(context: Context, infoProvider: GameMenuButtonInfoProvider = NO_MENU_BUTTON): Boolean {
        val achievements = NetflixGames.getInstance().achievementApi as? AchievementUiAgentImpl ?: return false
        if (manager != null && startedFor === achievements) return true
        val services = NetflixPlatformProvider.netflixPlatformProperty?.AuthFailureError() ?: return false
        val userAgent = services.getAgent(UserAgent::class.java) ?: return false
        manager?.clear()
        startedFor = achievements
        manager = SdkNotificationManager.create(context, services.appLifecycle, infoProvider).apply {
            addNotification(AchievementUnlockNotification(achievements.achievementDao, userAgent, AchievementSettings()) { AchievementsActivity.start(it) })
        }
        return true
    }

    /** Adds another kind of in-game notification (the SDK notifications' social ones); false before [start]. */
    @Synchronized
    fun add(notification: SdkNotification): Boolean = manager?.let { it.addNotification(notification); true } ?: false

    private val NO_MENU_BUTTON = object : GameMenuButtonInfoProvider {
        override fun isWelcomeMessageShowing(activity: Activity) = false
    }
}
