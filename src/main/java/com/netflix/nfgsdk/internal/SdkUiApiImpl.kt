package com.netflix.nfgsdk.internal

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.netflix.games.NetflixResult
import com.netflix.games.player.access.Location
import com.netflix.games.player.access.MembershipStatus
import com.netflix.games.player.access.ParentalGateResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResultHolder
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.auth.accounttransfer.AccountTransferActivity
import com.netflix.mediaclient.ui.auth.parentalgate.PlayerGateDialogActivity
import com.netflix.mediaclient.ui.error.SdkErrorActivity
import com.netflix.mediaclient.ui.game.GamesMenuPopupWindow
import com.netflix.mediaclient.ui.menu.MenuActivity
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.ui.moderation.ModerationActivity
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.mediaclient.ui.sign_up.SignUpCopyUrlActivity

private const val TAG = "nf_sdkUi"

/**
 * The screen router: opens the SDK's screen for each state the SDK reaches. A screen that is not
 * in this build (the membership upgrade) is only logged.
 */
class SdkUiApiImpl(context: Context) : SdkUiApi {
    private val appContext = context.applicationContext
    private val mainHandler = Handler(Looper.getMainLooper())
    private var menuButton: GamesMenuPopupWindow? = null

    private fun onMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }

    override fun createMenuView(userAgent: UserAgent?, activity: Activity, menuId: Int) = onMain {
        val button = menuButton ?: GamesMenuPopupWindow(activity).also { menuButton = it }
        button.show(userAgent, activity, menuId)
    }

    override fun hideNetflixMenu() = onMain {
        menuButton?.dismiss()
    }

    override fun showNetflixMenuButton(userAgent: UserAgent, activity: Activity, location: Location): NetflixResult<Unit> {
        createMenuView(userAgent, activity, location.menuId())
        return NetflixResult(Unit)
    }

    override fun hideNetflixMenuButton(activity: Activity): NetflixResult<Unit> {
        hideNetflixMenu()
        return NetflixResult(Unit)
    }

    override fun showProfileGate(reason: ProfileGateReason) {
        Log.debug(TAG, "profile gate: $reason")
        startScreen(ProfilesGateActivity::class.java, null)
    }

    override fun onSdkInitFailed(status: Status) = showError(status)

    override fun onOfflineTokenExpired(status: Status) = showError(status)

    /** Opens the sign-in screen (what the sign-in configuration offers); it checks the access again once signed in. */
    override suspend fun completeLoginPasswordUIFlow() {
        val activity = NetflixActivityStateManager.currentGameActivity
        SdkAuthActivity.start(activity ?: appContext, SdkAuthActivity.MODE_WELCOME)
    }

    /** Opens the profile gate (the account transfer for a guest's progress) and waits until the player leaves it. */
    override suspend fun completeShowProfileGateFlow(reason: ProfileGateReason) {
        Log.debug(TAG, "profile gate flow: $reason")
        val sessionKey = NetflixActivitySessionKeyGenerator.generate("profilesGate")
        NetflixActivityResultHolder.waitForNetflixActivityResult(sessionKey) {
            startScreen(if (reason == ProfileGateReason.guest2MemberTransferRequired) AccountTransferActivity::class.java else ProfilesGateActivity::class.java, sessionKey)
        }
    }

    /** Opens the trial-over notice (the game's trial ended for a player who is not a member); its Continue leads to the sign-up. */
    override suspend fun completeConfirmTrialUIFlow() {
        SdkAuthActivity.start(NetflixActivityStateManager.currentGameActivity ?: appContext, SdkAuthActivity.MODE_TRIAL_OVER)
    }

    /** Opens the sign-up's copy link (a registered guest finishes signing up on the web); it closes once the player is a member. */
    override suspend fun completeSignupUIFlow() = onMain {
        val activity = NetflixActivityStateManager.currentGameActivity
        if (activity != null) activity.startActivity(SignUpCopyUrlActivity.startActivityIntent(activity, false, "signUpCopyUrl", null))
        else startScreen(SignUpCopyUrlActivity::class.java, NetflixActivitySessionKeyGenerator.generate("signUpCopyUrl"))
    }

    /** Opens the discovery home of the type (before play, or its profile gate) and waits until the player leaves it. */
    override suspend fun completeShowHomeMenuFlow(netflixActivitySessionKey: String?, menuSettingType: MenuSettingType) {
        Log.debug(TAG, "discovery home: $menuSettingType")
        val sessionKey = netflixActivitySessionKey ?: NetflixActivitySessionKeyGenerator.generate("discoveryHome")
        NetflixActivityResultHolder.waitForNetflixActivityResult(sessionKey) {
            val activity = NetflixActivityStateManager.currentGameActivity
            MenuActivity.startMenuSettingsActivity(activity ?: appContext, sessionKey, menuSettingType)
        }
    }

    override suspend fun completeCheckPlayerAccessErrorFlow(status: Status?) {
        status?.let(::showError) ?: Log.warn(TAG, "player access error without a status")
    }

    /** Opens the moderation screen for what the access check found, and waits until the player leaves it. */
    override suspend fun completeModerationActivity(moderationMessage: ModerationMessage) {
        val activity = NetflixActivityStateManager.currentGameActivity
        val sessionKey = NetflixActivitySessionKeyGenerator.generate("moderation")
        NetflixActivityResultHolder.waitForNetflixActivityResult(sessionKey) {
            ModerationActivity.start(activity ?: appContext, moderationMessage, sessionKey, newTask = activity == null)
        }
    }

    override fun showUpgradeMembership(membershipStatus: MembershipStatus) = notInBuild("membership upgrade")

    /** The game asks for the parental gate: its screen, over the game, answers Passed or Failed. */
    override suspend fun showParentalGate(context: Context): ParentalGateResult {
        val activity = NetflixActivityStateManager.currentGameActivity
        return PlayerGateDialogActivity.showParentalGateAndWaitForResult(
            activity ?: appContext,
            PlayerGateLocation.UNKNOWN,
            NetflixActivitySessionKeyGenerator.generate("parentalGate"),
            newTask = activity == null,
        )
    }

    override fun startAchievementNotifications() {
        com.netflix.games.progression.achievements.notification.AchievementNotifications.start(appContext)
    }

    private fun showError(status: Status) {
        val activity = NetflixActivityStateManager.currentGameActivity
        SdkErrorActivity.start(activity ?: appContext, status, newTask = activity == null)
    }

    /** Starts an SDK screen from the game's activity, or in a task of its own without one. */
    private fun startScreen(screen: Class<out Activity>, netflixActivitySessionKey: String?) {
        val activity = NetflixActivityStateManager.currentGameActivity
        val intent = Intent(activity ?: appContext, screen)
        if (activity == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        netflixActivitySessionKey?.let { NetflixActivity.addNetflixActivitySessionKey(intent, it) }
        (activity ?: appContext).startActivity(intent)
    }

    private fun notInBuild(screen: String) {
        Log.warn(TAG, "The SDK's $screen screen is not in this build")
    }

    /** The access button's corner as the menu button's location code (2: top right). */
    private fun Location.menuId(): Int = when (this) {
        Location.TopRight -> 2
    }
}
