/*
 * Fetches the current player's block list from the server and returns it to the game as profiles.
 * fetchBlockedProfiles sends the query through client.run and turns each returned player into a
 * server entry for the selected profile. It stores that list in the social database under the
 * BLOCKED relationship, then answers with id and handle pairs that are also saved under the
 * "blocked" snapshot key.
 */
package com.netflix.games.social.fetch

import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.network.ServerSocialEntry
import com.netflix.games.social.network.run
import com.netflix.games.snapshots.SnapshotStore
import com.netflix.games.social.ui.models.SocialProfile
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.PlayerBlocksQuery

/**
 * The players the current player has blocked, for the game's social API: read from the server,
 * kept in the social store, answered as profiles (and kept as the "blocked" snapshot).
 */
class BlockedProfilesFetcher(
    private val context: Context,
    private val userAgent: UserAgent,
    private val db: SocialDatabaseManager,
    private val client: GraphQlClient,
    private val requestId: String,
    private val snapshots: SnapshotStore,
) {
    /**
     * Fails with code -3 and stores nothing when no player is selected. A null playerBlocks counts
     * as an empty list, and that empty list is still passed to storeServerList. The last argument
     * to ServerSocialEntry.from is false for every blocked entry, whereas the friends fetch passes
     * a per-friendship value.
     */
    suspend fun fetchBlockedProfiles(): NetflixResult<List<SocialProfile>> = client.run(PlayerBlocksQuery()) { data ->
        val profile = userAgent.currentPlayerId ?: return@run NetflixResult.withError(-3, "player not selected")
        val blocked = data.playerBlocks.orEmpty().map { ServerSocialEntry.from(profile, it.playerFields, it.playerExtraFields, false) }
        db.storeServerList(profile, blocked, SocialRelationship.BLOCKED)
        Log.d("nf_socialFetch", "$requestId: ${blocked.size} blocked")
        NetflixResult.withData(blocked.map { SocialProfile(it.ucid, it.handle) }.also { snapshots.put("blocked", it) })
    }
}
