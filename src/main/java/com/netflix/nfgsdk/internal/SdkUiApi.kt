package com.netflix.nfgsdk.internal

import android.app.Activity
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.api.ProfileGateReason

/** What the SDK shows on screen: its menu, the profile gate and its error screens. */
interface SdkUiApi {
    fun createMenuView(userAgent: UserAgent?, activity: Activity, menuId: Int)

    fun hideNetflixMenu()

    fun showProfileGate(reason: ProfileGateReason)

    fun onSdkInitFailed(status: Status)

    fun onOfflineTokenExpired(status: Status)

    /** Shows the sign-in screen, as when the signed-in account is gone. */
    suspend fun completeLoginPasswordUIFlow()

    /** Shows the profile gate and waits until a profile is chosen. */
    suspend fun completeShowProfileGateFlow(reason: ProfileGateReason)

    /** Shows the player's achievement unlocks over the game as they come. */
    fun startAchievementNotifications()
}
