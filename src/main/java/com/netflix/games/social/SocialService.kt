package com.netflix.games.social

import com.netflix.games.NetflixResult
import com.netflix.games.player.profiles.Profile

/**
 * The social service behind the game's social API: the current player's friends and blocked
 * players, presence, the friendship operation, the social panels and the event handlers. A call
 * without a selected player is -3, with the feature off -9.
 */
interface SocialService {
    suspend fun getPlayerProfiles(): NetflixResult<List<Profile>>

    suspend fun getBlockedProfiles(): NetflixResult<List<Profile>>

    suspend fun getPresenceInfo(playerIds: List<String>): NetflixResult<Map<String, PresenceInfoResult>>

    /** Ends the friendship with the player [target]; the result's data is the player's ID. */
    suspend fun submitOperation(target: String): NetflixResult<String>

    suspend fun showSocialPlayerPanel(playerId: String)

    suspend fun showReportPlayerPanel(playerId: String)

    suspend fun showBlockPlayerPanel(playerId: String)

    fun registerEventHandler(handler: SocialEventHandler)

    fun unregisterEventHandler(handler: SocialEventHandler)
}
