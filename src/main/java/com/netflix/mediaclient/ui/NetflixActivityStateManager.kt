package com.netflix.mediaclient.ui

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Remembers the game's activity (the one the SDK was last called from) and which of the SDK's
 * own screens started last.
 */
object NetflixActivityStateManager {
    enum class NetflixActivityName {
        Unknown,
        AccountTransferActivity,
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

    @Volatile
    var lastStarted: NetflixActivityName = NetflixActivityName.Unknown
        private set

    fun onCheckUserAuth(activity: Activity) {
        gameActivity = WeakReference(activity)
    }

    fun onAnyActivityStart(activity: Activity) {
        lastStarted = (activity as? SdkBaseActivity)?.netflixActivityName ?: NetflixActivityName.Unknown
    }
}
