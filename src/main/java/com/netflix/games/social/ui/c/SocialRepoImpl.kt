/*
 * Implements the social repository mostly by passing calls on to the data source, adding a few
 * derived flows and some local logic. Friend and request flows are either passed through or
 * wrapped in FlowSize and AvailableCount, which turn lists into counts. Records depend on the data
 * source's isRecordsEnabled flag. Online visibility is converted between OnlineVisibilitySetting
 * and SocialPresentActionSheetStart. The platform count is kept in memory after its first non-null
 * fetch, and login tokens and the current profile come from the user agent.
 */
package com.netflix.games.social.ui.c

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.records.SocialRecord
import com.netflix.games.social.ui.SocialDataSource
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.games.social.ui.models.SocialActionRequest
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.type.SocialPresentActionSheetStart
import com.netflix.nfgsdk.internal.graphql.data.type.WEBVIEW_MOBILE_GAME
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class SocialRepoImpl constructor(
    private val repo: SocialDataSource,
    private val configAgent: SdkConfigAgent,
    private val userAgent: UserAgent,
) : SocialRepo {
    // Filled by the first successful fetchCount() call.
    private var cachedCount: Int? = null

    override fun observeFriends(): Flow<List<SocialPlayer>> {
        return repo.observeFriends()
    }

    /**
     * Emits the size of the incoming request list each time that list flow emits, so the count
     * follows the same updates.
     */
    override fun observeIncomingRequestCount(): Flow<Int> {
        return FlowSize(repo.observeIncomingRequests())
    }

    // Records are only available when the data source supports them.
    override suspend fun loadRecords(): List<SocialRecord> =
        when {
            (repo as SocialDataSourceImpl).isRecordsEnabled() -> repo.loadRecords()
            else -> listOf()
        }

    /**
     * Uses the same check as loadRecords: when records are disabled, the result is an empty flow
     * that completes without emitting anything.
     */
    override fun observeRecords(): Flow<List<SocialRecord>> =
        when {
            (repo as SocialDataSourceImpl).isRecordsEnabled() -> repo.observeRecords()
            else -> emptyFlow()
        }

    override suspend fun fetchBlockedPlayers(): NetflixResult<List<SocialPlayer>> = repo.fetchBlockedPlayers()

    override suspend fun fetchSuggestedFriends(): NetflixResult<List<SocialPlayer>> = repo.fetchSuggestedFriends()

    override suspend fun saveRecords(records: List<SocialRecord>) {
        return repo.saveRecords(records)
    }

    override fun observeIncomingRequests(): Flow<List<SocialPlayer>> {
        return repo.observeIncomingRequests()
    }

    /**
     * Counts only friends whose presence is Available, so a list of five friends with two
     * available emits 2.
     */
    override fun observeAvailableFriendCount(): Flow<Int> {
        return AvailableCount(repo.observeFriends())
    }

    override suspend fun fetchFriends(): NetflixResult<List<SocialPlayer>> {
        return repo.fetchFriends()
    }

    override suspend fun fetchOutgoingRequests(): NetflixResult<List<SocialPlayer>> {
        return repo.fetchOutgoingRequests()
    }

    override fun observeOutgoingRequests(): Flow<List<SocialPlayer>> {
        return repo.observeOutgoingRequests()
    }

    override suspend fun fetchIncomingRequests(): NetflixResult<List<SocialPlayer>> {
        return repo.fetchIncomingRequests()
    }

    override fun observeBlockedPlayers(): Flow<List<SocialPlayer>> {
        return repo.observeBlockedPlayers()
    }

    override fun observePlayer(playerId: String): Flow<SocialPlayer?> = repo.observePlayer(playerId)

    override suspend fun searchPlayer(playerId: String): NetflixResult<SocialPlayer> {
        return repo.searchPlayer(playerId)
    }

    override suspend fun acceptFriendRequest(playerId: String): NetflixResult<SocialOperationResult> {
        return repo.acceptFriendRequest(playerId)
    }

    override suspend fun declineFriendRequest(playerId: String): NetflixResult<SocialOperationResult> {
        return repo.declineFriendRequest(playerId)
    }

    override fun currentPlayerId(): String? {
        return repo.currentPlayerId()
    }

    override suspend fun sendFriendRequest(playerId: String): NetflixResult<SocialOperationResult> {
        return repo.sendFriendRequest(playerId)
    }

    override suspend fun removeFriend(playerId: String): NetflixResult<SocialOperationResult> {
        return repo.removeFriend(playerId)
    }

    /**
     * Builds a new token fetcher on each call from the user agent and the webview game type, waits
     * for its response and logs only after it returns.
     */
    override suspend fun createWebViewAutoLoginToken(): com.netflix.nfgsdk.internal.auth.webview.WebViewAutoLoginTokenFetcher.Response {
        val manager = com.netflix.nfgsdk.internal.auth.webview.WebViewAutoLoginTokenFetcher(
            userAgent,
            WEBVIEW_MOBILE_GAME
        )
        val resp = manager.fetch()
        Log.debug("SocialRepoImpl", "createWebViewAutoLoginToken  Response received");
        return resp
    }

    override suspend fun blockPlayer(playerId: String): NetflixResult<SocialOperationResult> {
        return repo.blockPlayer(playerId)
    }

    override suspend fun fetchPlayer(playerId: String): NetflixResult<SocialPlayer> {
        return repo.fetchPlayer(playerId)
    }

    /**
     * Returns the cached value when it is set and otherwise asks the config agent. Only a non-null
     * answer is stored, so a null result is fetched again on the next call. A first answer of 7
     * makes every later call return 7 without a fetch.
     */
    override suspend fun fetchCount(): Int? {
        cachedCount?.let { return it }
        val platformInfo = configAgent.fetchCurrentPlatformGame()
        return platformInfo?.also { cachedCount = it }
    }

    companion object {}

    /**
     * Read from the user agent on each call, so it gives whatever profile is current at that
     * moment.
     */
    override fun currentProfile(): UserProfile? {
        return userAgent.currentProfile
    }

    override suspend fun cancelFriendRequest(playerId: String): NetflixResult<SocialOperationResult> {
        return repo.cancelFriendRequest(playerId)
    }

    override suspend fun performSocialAction(request: SocialActionRequest): NetflixResult<SocialOperationResult> {
        return repo.performSocialAction(request)
    }


    /**
     * Converts the data source's cached raw value through fromCachedValue and returns null
     * whenever that conversion gives no setting.
     */
    override fun cachedOnlineVisibility(): OnlineVisibilitySetting? {
        return OnlineVisibilitySetting.fromCachedValue(repo.cachedOnlineVisibility())
    }

    /**
     * Data comes first: if data is present and fromActionSheetStart can map it, the mapped setting
     * is returned. Otherwise the result's error is returned. When there is neither usable data nor
     * an error, the error -1 is returned, so data that maps to null with no error also gives -1.
     */
    override suspend fun fetchOnlineVisibility(): NetflixResult<OnlineVisibilitySetting> {
        val result = repo.fetchOnlineVisibility()
        val v = result.data
        if (v != null) {
            val m = OnlineVisibilitySetting.fromActionSheetStart(v)
            m?.let { NetflixResult.withData(m) }?.let { return it; }
        }
        val err = result.error
        err?.let {
            return NetflixResult.withError(it);
        }
        return NetflixResult.withError(-1);
    }

    override suspend fun updateOnlineVisibility(setting: OnlineVisibilitySetting): NetflixResult<SocialOperationResult> {
        // The when covers both settings with no else branch, so a new setting value will not
        // compile until it is mapped here.
        val socialPresentActionSheetStart = when (setting) {
            OnlineVisibilitySetting.ONLY_YOU -> SocialPresentActionSheetStart.YOU
            OnlineVisibilitySetting.ONLY_FRIENDS -> SocialPresentActionSheetStart.FRIENDS
        }
        return repo.updateOnlineVisibility(socialPresentActionSheetStart)
    }
}
