package com.netflix.mediaclient.ui

import android.app.Activity
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger

/**
 * Remembers the game's activity (the one the SDK was last called from), which of the SDK's own
 * screens started and stopped last, and how many of them are visible.
 */
object NetflixActivityStateManager {
    enum class NetflixActivityName {
        Unknown,
        AccountTransferActivity,
        AchievementsActivity,
        GdpActivity,
        InGameSocialActivity,
        LoginWebViewActivity,
        MenuActivity,
        OnlineVisibilityActivity,
        ProfilesGateActivity,
        SdkAuthActivity,
        SdkErrorActivity,
        SignUpCopyUrlActivity,
        SignUpInfoActivity,
        SocialWebViewActivity,
        WelcomeGuestActivity,
    }

    private var gameActivity: WeakReference<Activity>? = null
    private val visibleCount = AtomicInteger()

    @Volatile
    var lastStarted: NetflixActivityName = NetflixActivityName.Unknown
        private set

    @Volatile
    var lastStoppedNetflixActivity: NetflixActivityName = NetflixActivityName.Unknown
        private set

    /** How many of the SDK's screens are started and not yet stopped. */
    val netflixActivityVisibilityCount: Int
        get() = visibleCount.get()

    /** The game's activity, from which the SDK opens its screens; null once it is gone. */
    val currentGameActivity: Activity?
        get() = gameActivity?.get()

    fun onCheckUserAuth(activity: Activity) {
        gameActivity = WeakReference(activity)
    }

    fun onAnyActivityStart(activity: Activity) {
        lastStarted = (activity as? NetflixActivity)?.netflixActivityName ?: NetflixActivityName.Unknown
    }

    fun onNetflixActivityStart(activity: NetflixActivity) {
        visibleCount.incrementAndGet()
    }

    fun onNetflixActivityStop(activity: NetflixActivity) {
        visibleCount.decrementAndGet()
        lastStoppedNetflixActivity = activity.netflixActivityName
    }
}
