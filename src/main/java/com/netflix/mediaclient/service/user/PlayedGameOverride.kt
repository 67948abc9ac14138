package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.util.PreferenceUtils

/**
 * Whether the member has played the game, as the guest-mode test setting gives it on this device
 * (null when it is not set: the server's answer counts).
 */
object PlayedGameOverride {
    fun hasPlayedGame(context: Context): Boolean? =
        PreferenceUtils.getString(context, "automation_guest_mode_member_played_before", null)?.let { it == "true" }
}
