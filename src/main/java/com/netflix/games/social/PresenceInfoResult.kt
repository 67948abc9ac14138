package com.netflix.games.social

/**
 * A player's presence as the game's social API answers it: online or not, when they were last
 * active (RFC 3339), the title of the game they play and whether it is this game.
 */
data class PresenceInfoResult(
    val status: PresenceStatus,
    val activeAt: String?,
    val gameTitle: String?,
    val isPlayingSameGame: Boolean,
)
