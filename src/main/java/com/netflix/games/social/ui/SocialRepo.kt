package com.netflix.games.social.ui

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.records.SocialRecord
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.games.social.ui.models.SocialActionRequest
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.auth.webview.WebViewAutoLoginTokenFetcher
import kotlinx.coroutines.flow.Flow

/**
 * The current player's social world as the screens and the menu see it: the stored players of
 * each relationship (observe*), read again from the server (fetch*), the actions on a player, the
 * online visibility, and the web view's sign-in token.
 */
interface SocialRepo {
    fun observeFriends(): Flow<List<SocialPlayer>>

    fun observeIncomingRequests(): Flow<List<SocialPlayer>>

    fun observeOutgoingRequests(): Flow<List<SocialPlayer>>

    fun observeBlockedPlayers(): Flow<List<SocialPlayer>>

    /** One player as the social database keeps them (null until stored). */
    fun observePlayer(playerId: String): Flow<SocialPlayer?>

    /** The number of invitations waiting for an answer. */
    fun observeIncomingRequestCount(): Flow<Int>

    /** The number of friends online now. */
    fun observeAvailableFriendCount(): Flow<Int>

    fun observeRecords(): Flow<List<SocialRecord>>

    suspend fun loadRecords(): List<SocialRecord>

    suspend fun saveRecords(records: List<SocialRecord>)

    suspend fun fetchFriends(): NetflixResult<List<SocialPlayer>>

    suspend fun fetchIncomingRequests(): NetflixResult<List<SocialPlayer>>

    suspend fun fetchOutgoingRequests(): NetflixResult<List<SocialPlayer>>

    suspend fun fetchBlockedPlayers(): NetflixResult<List<SocialPlayer>>

    /** The players the server suggests as friends (profiles of the same account), stored as read. */
    suspend fun fetchSuggestedFriends(): NetflixResult<List<SocialPlayer>>

    /** Finds a player by handle. */
    suspend fun searchPlayer(playerId: String): NetflixResult<SocialPlayer>

    suspend fun fetchPlayer(playerId: String): NetflixResult<SocialPlayer>

    suspend fun sendFriendRequest(playerId: String): NetflixResult<SocialOperationResult>

    suspend fun cancelFriendRequest(playerId: String): NetflixResult<SocialOperationResult>

    suspend fun acceptFriendRequest(playerId: String): NetflixResult<SocialOperationResult>

    suspend fun declineFriendRequest(playerId: String): NetflixResult<SocialOperationResult>

    suspend fun removeFriend(playerId: String): NetflixResult<SocialOperationResult>

    suspend fun blockPlayer(playerId: String): NetflixResult<SocialOperationResult>

    suspend fun performSocialAction(request: SocialActionRequest): NetflixResult<SocialOperationResult>

    fun currentPlayerId(): String?

    fun currentProfile(): UserProfile?

    /** The ID of the game being played, by which friends in it are listed first. */
    suspend fun fetchCount(): Int?

    fun cachedOnlineVisibility(): OnlineVisibilitySetting?

    suspend fun fetchOnlineVisibility(): NetflixResult<OnlineVisibilitySetting>

    suspend fun updateOnlineVisibility(setting: OnlineVisibilitySetting): NetflixResult<SocialOperationResult>

    suspend fun createWebViewAutoLoginToken(): WebViewAutoLoginTokenFetcher.Response
}
