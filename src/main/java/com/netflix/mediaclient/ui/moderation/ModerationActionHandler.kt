package com.netflix.mediaclient.ui.moderation

import androidx.annotation.StringRes

/** What the moderation screen's buttons ask of the screen that hosts it. */
interface ModerationActionHandler {
    /** Checks the player's access again (a warning acknowledged lets the player in). */
    fun checkPlayerAccess()

    fun showToast(@StringRes messageResId: Int)

    fun showCommunityGuidelines(playerId: String?)

    /** Closes the screen, sending the game to the background too when [moveTaskToBack]. */
    fun dismiss(moveTaskToBack: Boolean)
}
