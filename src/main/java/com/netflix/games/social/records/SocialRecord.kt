package com.netflix.games.social.records

/** A player the current player has met in the game, and when. */
data class SocialRecord(val playerId: String, val timestamp: Long)
