package com.netflix.games.social.ui.models

/** What the player reports of another: the player, and the reasons ticked and words added. */
data class ReportDetails(
    val playerId: String,
    val playerName: String,
    val inappropriateHandle: Boolean,
    val inappropriateBehavior: Boolean,
    val additionalInfo: String?,
)
