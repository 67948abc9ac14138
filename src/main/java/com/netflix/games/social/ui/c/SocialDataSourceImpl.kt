/*
 * Implements the social data source on the social controller. Reads go to the controller's social
 * database, and server calls go through the controller's GraphQL client and the shared run helper.
 * Every server read writes its answer into the store and then returns the stored rows, so callers
 * get the merged data. Each action first runs its server operation, then hands that result and a
 * store update to the controller's applyResult. Nearly every method needs a current player, while
 * records of players met are held only in memory.
 */
package com.netflix.games.social.ui.c

import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.network.ServerSocialEntry
import com.netflix.games.social.network.SocialErrors
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.network.run
import com.netflix.games.social.records.SocialRecord
import com.netflix.games.social.ui.SocialDataSource
import com.netflix.games.social.ui.agent.acceptIncomingInvite
import com.netflix.games.social.ui.agent.requestAcceptInvite
import com.netflix.games.social.ui.agent.requestInvitePlayer
import com.netflix.games.social.ui.agent.requestUnblockPlayer
import com.netflix.games.social.ui.agent.sendPlayerInvite
import com.netflix.games.social.ui.agent.unblockPlayerEntry
import com.netflix.games.social.ui.controller.SocialUiController
import com.netflix.games.social.ui.models.SocialActionRequest
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.nfgsdk.internal.graphql.data.CurrentPlayerFriendshipsQuery
import com.netflix.nfgsdk.internal.graphql.data.FriendshipRecommendationsOperation
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerQuery
import com.netflix.nfgsdk.internal.graphql.data.PlayerBlocksQuery
import com.netflix.nfgsdk.internal.graphql.data.PrivacySettingsQuery
import com.netflix.nfgsdk.internal.graphql.data.ReceivedInvitationsOperation
import com.netflix.nfgsdk.internal.graphql.data.RejectInvitationOperation
import com.netflix.nfgsdk.internal.graphql.data.RemoveFriendOperation
import com.netflix.nfgsdk.internal.graphql.data.addplayerblock.AddPlayerBlockMutation
import com.netflix.nfgsdk.internal.graphql.data.type.SocialPresentActionSheetStart
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * The social data source of the social controller: each fetch sends its social operation to the
 * server and keeps the answer in the social store, each action on a player is sent and, once the
 * server has carried it out, applied to the player's stored entry; the screens observe the store.
 */
class SocialDataSourceImpl(private val controller: SocialUiController) : SocialDataSource {
    /**
     * Held only in memory: saveRecords replaces the whole list, and nothing here writes it to the
     * store.
     */
    private val records = MutableStateFlow<List<SocialRecord>>(emptyList())

    /**
     * Both getters read the controller again on each access, so nothing is cached in this class.
     */
    private val db get() = controller.socialDatabaseManager

    private val client get() = controller.networkCollector()

    /** Whether the players met in the game are kept (in memory, for the session). */
    fun isRecordsEnabled(): Boolean = true

    /**
     * Null when the controller has no user agent or the agent has no current player.
     */
    override fun currentPlayerId(): String? = controller.userAgent?.currentPlayerId

    /**
     * The cast below is unchecked at runtime, so a wrong element type would only surface when an
     * element is read.
     */
    @Suppress("UNCHECKED_CAST")
    private fun observe(relationship: SocialRelationship): Flow<List<SocialPlayer>> = flow {
        // The flow builder defers this until collection, so the current player is read when a
        // screen collects, not when observe is called; the DAO query goes to GetMetricsLambda with
        // the controller.
        val players = GetMetricsLambda({ agent -> db.dao.getSocialPlayersFlow(agent.currentPlayerId!!, relationship) }, controller)
        emitAll(players(currentPlayerId()) as Flow<List<SocialPlayer>>)
    }

    /**
     * Friends are the CONNECTED rows, requests the two invite relationships, and blocked players
     * the BLOCKED rows.
     */
    override fun observeFriends() = observe(SocialRelationship.CONNECTED)

    override fun observeIncomingRequests() = observe(SocialRelationship.INCOMING_INVITE)

    override fun observeOutgoingRequests() = observe(SocialRelationship.OUTGOING_INVITE)

    override fun observeBlockedPlayers() = observe(SocialRelationship.BLOCKED)

    override fun observePlayer(playerId: String): Flow<SocialPlayer?> = flow {
        // Without a current player this emits a single null and completes instead of staying open.
        val profile = currentPlayerId() ?: return@flow emit(null)
        emitAll(db.dao.getSocialPlayerFlow(profile, playerId))
    }

    /**
     * The StateFlow itself is returned, so collectors see each saveRecords at once; saving a list
     * equal to the current one emits nothing.
     */
    override fun observeRecords(): Flow<List<SocialRecord>> = records

    override suspend fun loadRecords(): List<SocialRecord> = records.value

    override suspend fun saveRecords(records: List<SocialRecord>) {
        this.records.value = records
    }

    /** Stores the server's players of [relationship] for the current player and answers the stored list. */
    private suspend fun storeList(relationship: SocialRelationship, entries: (String) -> List<ServerSocialEntry>?): NetflixResult<List<SocialPlayer>> {
        // Checked in this order: no current player gives -3, then a null list from the server's
        // answer gives REQUEST_FAILED.
        val profile = currentPlayerId() ?: return NetflixResult.withError(-3, "player not selected")
        val list = entries(profile) ?: return NetflixResult.withError(SocialErrors.REQUEST_FAILED, "no current player")
        // The whole list for the relationship is written first, and the stored rows are then read
        // back instead of the server's entries, so kept handles and notification states show.
        db.storeServerList(profile, list, relationship)
        return NetflixResult.withData(db.dao.getEntriesByRelationship(profile, listOf(relationship)).map { SocialPlayer.from(it) })
    }

    override suspend fun fetchFriends(): NetflixResult<List<SocialPlayer>> =
        client.run(CurrentPlayerFriendshipsQuery()) { data ->
            storeList(SocialRelationship.CONNECTED) { profile ->
                data.ngpCurrentPlayer?.currentPlayerFields?.friendships?.map {
                    // A friendship with no readAt is unread, so toEntry keeps or sets its
                    // notification state as unread.
                    ServerSocialEntry.from(profile, it.player.playerFields, it.player.playerExtraFields, it.readAt == null)
                }
            }
        }

    override suspend fun fetchIncomingRequests(): NetflixResult<List<SocialPlayer>> =
        client.run(ReceivedInvitationsOperation()) { data ->
            storeList(SocialRelationship.INCOMING_INVITE) { profile ->
                data.ngpCurrentPlayer?.currentPlayerFields?.friendshipReceivedInvitations?.map {
                    // An invitation is unread while its readAt is null, the same rule the
                    // friendships use.
                    ServerSocialEntry.from(profile, it.sender.playerFields, it.sender.playerExtraFields, it.readAt == null)
                }
            }
        }

    /** The stored invitations the player sent (the layer's query of sent invitations is not in this build). */
    override suspend fun fetchOutgoingRequests(): NetflixResult<List<SocialPlayer>> {
        val profile = currentPlayerId() ?: return NetflixResult.withError(-3, "player not selected")
        // Nothing is sent to the server; this only reads the store's OUTGOING_INVITE rows.
        return NetflixResult.withData(db.dao.getEntriesByRelationship(profile, listOf(SocialRelationship.OUTGOING_INVITE)).map { SocialPlayer.from(it) })
    }

    override suspend fun fetchBlockedPlayers(): NetflixResult<List<SocialPlayer>> =
        client.run(PlayerBlocksQuery()) { data ->
            storeList(SocialRelationship.BLOCKED) { profile ->
                data.playerBlocks?.map { ServerSocialEntry.from(profile, it.playerFields, it.playerExtraFields, false) }
            }
        }

    override suspend fun fetchSuggestedFriends(): NetflixResult<List<SocialPlayer>> =
        client.run(FriendshipRecommendationsOperation()) { data ->
            val profile = currentPlayerId() ?: return@run NetflixResult.withError(-3, "player not selected")
            val entries = data.ngpCurrentPlayer?.onCurrentPlayer?.friendshipRecommendations?.map {
                ServerSocialEntry.from(profile, it.player.playerFields, it.player.playerExtraFields, false)
            } ?: return@run NetflixResult.withError(SocialErrors.REQUEST_FAILED, "no current player")
            // Each suggestion is stored on its own instead of as a relationship list, and the
            // answer keeps the server's order.
            entries.forEach { db.storeServerEntry(it) }
            // Without a stored row the server's entry is converted with toEntry(null); with unread
            // false that gives ACKNOWLEDGED for an invite or friendship and NONE otherwise.
            NetflixResult.withData(entries.map { SocialPlayer.from(db.getEntry(profile, it.ucid) ?: it.toEntry(null)) })
        }

    private suspend fun lookUp(query: NgpPlayerQuery, unread: Boolean = false): NetflixResult<SocialPlayer> = client.run(query) { data ->
        val player = data.ngpPlayer?.player
        val profile = currentPlayerId()
        // A missing current player is reported before a missing player; the not-found message is
        // preferred over the lookup error's.
        when {
            profile == null -> NetflixResult.withError(-3, "player not selected")
            player == null -> NetflixResult.withError(
                SocialErrors.PLAYER_NOT_FOUND,
                data.ngpPlayer?.notFoundError?.localizedDescription?.value ?: data.ngpPlayer?.lookupError?.localizedDescription?.value,
            )
            else -> {
                val entry = ServerSocialEntry.from(profile, player.playerFields, player.playerExtraFields, unread)
                // The player is stored before the answer is built, and the answer is read back
                // from the store, as storeList does.
                db.storeServerEntry(entry)
                NetflixResult.withData(SocialPlayer.from(db.getEntry(profile, entry.ucid) ?: entry.toEntry(null)))
            }
        }
    }

    /** Finds a player by handle. */
    override suspend fun searchPlayer(playerId: String): NetflixResult<SocialPlayer> {
        val result = lookUp(NgpPlayerQuery(null, playerId))
        // The found player is already stored by the time this check turns a match with the current
        // player into an error.
        return if (result.data?.playerId == currentPlayerId()) NetflixResult.withError(SocialErrors.CANNOT_SEARCH_FOR_SELF) else result
    }

    /**
     * Looks the player up by ID with unread false, so a stored invitation or friendship ends up
     * ACKNOWLEDGED.
     */
    override suspend fun fetchPlayer(playerId: String): NetflixResult<SocialPlayer> = lookUp(NgpPlayerQuery(playerId, null))

    /** Reads a player again; [unread] keeps an invitation or friendship still to be told of as the store has it, or makes it new. */
    suspend fun fetchPlayer(playerId: String, unread: Boolean): NetflixResult<SocialPlayer> = lookUp(NgpPlayerQuery(playerId, null), unread)

    /** The stored entry of a player, read from the server first when the store does not know them. */
    suspend fun fetchEntry(playerId: String): SocialPlayerEntry? {
        val profile = currentPlayerId() ?: return null
        // On a store miss, fetchPlayer stores the player and the store is read again; this gives
        // null if the server call fails or no row appears.
        return db.getEntry(profile, playerId) ?: fetchPlayer(playerId).data?.let { db.getEntry(profile, playerId) }
    }

    private suspend fun apply(
        playerId: String,
        result: NetflixResult<SocialOperationResult>,
        action: suspend (com.netflix.games.social.db.SocialDatabaseManager, SocialPlayerEntry) -> Unit,
    ): NetflixResult<SocialOperationResult> {
        // The server operation has already run by the time apply is called, so a missing agent
        // only skips the store update.
        val agent = controller.userAgent ?: return NetflixResult.withError(-3, "player not selected")
        return controller.applyResult(result, playerId, agent, action)
    }

    /**
     * The invite request is sent first, as an argument, and only its result reaches apply.
     */
    override suspend fun sendFriendRequest(playerId: String) =
        apply(playerId, requestInvitePlayer(client, playerId)) { db, entry -> sendPlayerInvite(db, entry) }

    override suspend fun acceptFriendRequest(playerId: String) =
        apply(playerId, requestAcceptInvite(client, playerId)) { db, entry -> acceptIncomingInvite(db, entry) }

    /**
     * Success answers with the ID passed in, a missing invitation gives INVITATION_NOT_FOUND, and
     * any other answer gives REQUEST_FAILED.
     */
    override suspend fun declineFriendRequest(playerId: String): NetflixResult<SocialOperationResult> {
        val result = client.run(RejectInvitationOperation(playerId)) { data ->
            val answer = data.ngpFriendship_rejectInvitation
            when {
                answer.onRejectInvitationSuccess != null -> NetflixResult.withData(SocialOperationResult(playerId))
                answer.onInvitationNotFoundError != null ->
                    NetflixResult.withError(SocialErrors.INVITATION_NOT_FOUND, answer.onInvitationNotFoundError.description)
                else -> NetflixResult.withError(SocialErrors.REQUEST_FAILED, answer.onRejectInvitationError?.description)
            }
        }
        return apply(playerId, result) { db, entry -> db.declineInvite(entry) }
    }

    /**
     * Shared by removeFriend and cancelFriendRequest: a missing friendship gives NOT_FRIEND, and
     * any other failure gives UNABLE_TO_UNFRIEND.
     */
    private suspend fun endFriendship(playerId: String): NetflixResult<SocialOperationResult> =
        client.run(RemoveFriendOperation(playerId)) { data ->
            val answer = data.ngpFriendship_removeFriend
            when {
                answer.onNGPFriendship_RemoveFriendSuccess != null -> NetflixResult.withData(SocialOperationResult(playerId))
                answer.onNGPFriendship_FriendshipNotFoundError != null ->
                    NetflixResult.withError(SocialErrors.NOT_FRIEND, answer.onNGPFriendship_FriendshipNotFoundError.description)
                else -> NetflixResult.withError(SocialErrors.UNABLE_TO_UNFRIEND, answer.onNGPFriendship_RemoveFriendError?.description)
            }
        }

    override suspend fun removeFriend(playerId: String) = apply(playerId, endFriendship(playerId)) { db, entry -> db.removeFriend(entry) }

    /** Withdraws the player's invitation: the server ends a pending friendship as it ends one. */
    override suspend fun cancelFriendRequest(playerId: String) = apply(playerId, endFriendship(playerId)) { db, entry -> db.removeFriend(entry) }

    override suspend fun blockPlayer(playerId: String): NetflixResult<SocialOperationResult> {
        val result = client.run(AddPlayerBlockMutation(playerId)) { data ->
            val answer = data.ngpPlayerPrivacy_addPlayerBlock
            if (answer?.success != null) {
                // The server's blockedId is preferred, and the ID passed in is used when it is
                // null.
                NetflixResult.withData(SocialOperationResult(answer.success.blockedId ?: playerId))
            } else {
                // The message is the first non-null of the self, duplicate and not-found errors; a
                // null answer gives BLOCK_FAILED with no message.
                val error = answer?.selfPlayerBlockError?.description ?: answer?.duplicatePlayerBlockError?.description
                    ?: answer?.playerToBeBlockedNotFoundError?.description
                NetflixResult.withError(SocialErrors.BLOCK_FAILED, error)
            }
        }
        return apply(playerId, result) { db, entry -> db.blockPlayer(entry) }
    }

    override suspend fun performSocialAction(request: SocialActionRequest): NetflixResult<SocialOperationResult> =
        when (request.action) {
            SocialAction.INVITE -> sendFriendRequest(request.playerId)
            // An action on an invitation already sent withdraws it.
            SocialAction.INVITE_SENT -> cancelFriendRequest(request.playerId)
            SocialAction.ACCEPT_INVITE -> acceptFriendRequest(request.playerId)
            SocialAction.DECLINE_INVITE -> declineFriendRequest(request.playerId)
            SocialAction.BLOCK -> blockPlayer(request.playerId)
            // Unblocking has no method of its own and goes straight through apply.
            SocialAction.UNBLOCK -> apply(request.playerId, requestUnblockPlayer(client, request.playerId)) { db, entry -> unblockPlayerEntry(db, entry) }
            SocialAction.REMOVE_FRIEND -> removeFriend(request.playerId)
            SocialAction.REPORT -> {
                val agent = controller.userAgent
                val report = request.report
                // Reporting needs both a user agent and a report; PathLambda is then invoked with
                // the agent and the "playerCard" label.
                if (agent == null || report == null) {
                    NetflixResult.withError(SocialErrors.REPORT_FAILED, "nothing to report")
                } else {
                    PathLambda(report, "playerCard", controller).invoke(agent)
                }
            }
        }

    /**
     * fetchOnlineVisibility records each scope it reads here.
     */
    override fun cachedOnlineVisibility(): SocialPresentActionSheetStart? = controller.actionSheetStart

    override suspend fun fetchOnlineVisibility(): NetflixResult<SocialPresentActionSheetStart> =
        client.run(PrivacySettingsQuery()) { data ->
            val scope = data.ngpCurrentPlayer?.privacySettings?.settings?.firstOrNull { it?.id == GAME_PRESENCE }?.scope
            if (scope == null) {
                // A missing setting leaves the cached scope unchanged.
                NetflixResult.withError(SocialErrors.PRIVACY_FAILED, "no presence setting")
            } else {
                controller.recordActionSheetStart(scope)
                NetflixResult.withData(scope)
            }
        }

    override suspend fun updateOnlineVisibility(scope: SocialPresentActionSheetStart): NetflixResult<SocialOperationResult> {
        val agent = controller.userAgent ?: return NetflixResult.withError(-3, "player not selected")
        // Needs a user agent; the scope and controller go to GamePresenceLambda, which is invoked
        // with that agent.
        return GamePresenceLambda(scope, controller).invoke(agent)
    }

    companion object {
        /**
         * The privacy subject whose scope fetchOnlineVisibility reads.
         */
        private const val GAME_PRESENCE = "GAME_PRESENCE"
    }
}
