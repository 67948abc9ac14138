/*
 * Declares what SocialDataSourceImpl supplies: flows over the current player's stored players and
 * met-player records, server reads that store their answer before returning it, per-player actions
 * whose answers name the affected player, and the presence privacy scope, both cached and fetched.
 */
package com.netflix.games.social.ui

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.records.SocialRecord
import com.netflix.games.social.ui.models.SocialActionRequest
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.nfgsdk.internal.graphql.data.type.SocialPresentActionSheetStart
import kotlinx.coroutines.flow.Flow

/**
 * Where the social repository's data comes from: the social store of the current player
 * (observe*) and the server's social operations, whose answers the store keeps.
 */
interface SocialDataSource {
    fun observeFriends(): Flow<List<SocialPlayer>>

    fun observeIncomingRequests(): Flow<List<SocialPlayer>>

    fun observeOutgoingRequests(): Flow<List<SocialPlayer>>

    fun observeBlockedPlayers(): Flow<List<SocialPlayer>>

    /**
     * In SocialDataSourceImpl this emits null when no player is selected or the store has no row
     * for the player.
     */
    fun observePlayer(playerId: String): Flow<SocialPlayer?>

    fun observeRecords(): Flow<List<SocialRecord>>

    /**
     * Records live in memory there; loadRecords reads the latest list, and saveRecords replaces it
     * whole.
     */
    suspend fun loadRecords(): List<SocialRecord>

    suspend fun saveRecords(records: List<SocialRecord>)

    /**
     * Each fetch stores the server's list and answers the stored rows, so handles and notification
     * states the store already kept stay in them.
     */
    suspend fun fetchFriends(): NetflixResult<List<SocialPlayer>>

    suspend fun fetchIncomingRequests(): NetflixResult<List<SocialPlayer>>

    suspend fun fetchOutgoingRequests(): NetflixResult<List<SocialPlayer>>

    suspend fun fetchBlockedPlayers(): NetflixResult<List<SocialPlayer>>

    suspend fun fetchSuggestedFriends(): NetflixResult<List<SocialPlayer>>

    /**
     * The argument is searched as a handle; finding the current player answers
     * CANNOT_SEARCH_FOR_SELF.
     */
    suspend fun searchPlayer(playerId: String): NetflixResult<SocialPlayer>

    suspend fun fetchPlayer(playerId: String): NetflixResult<SocialPlayer>

    suspend fun sendFriendRequest(playerId: String): NetflixResult<SocialOperationResult>

    suspend fun cancelFriendRequest(playerId: String): NetflixResult<SocialOperationResult>

    suspend fun acceptFriendRequest(playerId: String): NetflixResult<SocialOperationResult>

    suspend fun declineFriendRequest(playerId: String): NetflixResult<SocialOperationResult>

    suspend fun removeFriend(playerId: String): NetflixResult<SocialOperationResult>

    suspend fun blockPlayer(playerId: String): NetflixResult<SocialOperationResult>

    /**
     * Dispatches on the request's action to the single-action methods, and also covers unblocking
     * and reporting.
     */
    suspend fun performSocialAction(request: SocialActionRequest): NetflixResult<SocialOperationResult>

    /**
     * Null while no player is selected; most fetch and action methods then answer an error.
     */
    fun currentPlayerId(): String?

    fun cachedOnlineVisibility(): SocialPresentActionSheetStart?

    suspend fun fetchOnlineVisibility(): NetflixResult<SocialPresentActionSheetStart>

    suspend fun updateOnlineVisibility(scope: SocialPresentActionSheetStart): NetflixResult<SocialOperationResult>
}
