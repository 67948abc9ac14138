package com.netflix.nfgsdk.internal

import android.app.Activity
import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.games.player.access.Location
import com.netflix.games.player.access.MembershipStatus
import com.netflix.games.player.access.ParentalGateResult
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage

/** What the SDK shows on screen: its access button and menu, the sign-in flows and its error screens. */
interface SdkUiApi {
    /** Shows the access button over the game's activity, at the corner [menuId] names. */
    fun createMenuView(userAgent: UserAgent?, activity: Activity, menuId: Int)

    fun hideNetflixMenu()

    fun showNetflixMenuButton(userAgent: UserAgent, activity: Activity, location: Location): NetflixResult<Unit>

    fun hideNetflixMenuButton(activity: Activity): NetflixResult<Unit>

    fun showProfileGate(reason: ProfileGateReason)

    fun onSdkInitFailed(status: Status)

    fun onOfflineTokenExpired(status: Status)

    /** Shows the sign-in screen, as when the signed-in account is gone. */
    suspend fun completeLoginPasswordUIFlow()

    /** Shows the profile gate and waits until a profile is chosen. */
    suspend fun completeShowProfileGateFlow(reason: ProfileGateReason)

    suspend fun completeConfirmTrialUIFlow()

    suspend fun completeSignupUIFlow()

    suspend fun completeShowHomeMenuFlow(netflixActivitySessionKey: String?, menuSettingType: MenuSettingType)

    suspend fun completeCheckPlayerAccessErrorFlow(status: Status?)

    suspend fun completeModerationActivity(moderationMessage: ModerationMessage)

    fun showUpgradeMembership(membershipStatus: MembershipStatus)

    suspend fun showParentalGate(context: Context): ParentalGateResult

    /** Shows the player's achievement unlocks over the game as they come. */
    fun startAchievementNotifications()
}
