package com.netflix.mediaclient.ui.moderation.models

import java.io.Serializable
import java.util.Date

/** The moderation action the backend took on the player's profile, shown on the moderation screen. */
sealed class ModerationMessage : Serializable {
    class Ban : ModerationMessage()

    /** A suspension, with its end when the backend gave one. */
    data class Suspend(val untilDate: Date?) : ModerationMessage()

    /** A warning, with the enforcement that the player acknowledges. */
    data class Warning(val message: String?, val enforcementId: String? = null) : ModerationMessage()
}
