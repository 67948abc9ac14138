/*
 * Sends one players query for the given IDs through the shared run helper, which turns a failed
 * call into REQUEST_FAILED, and maps each answered player to a PresenceInfoResult keyed by ID.
 */
package com.netflix.games.social.network

import com.netflix.games.NetflixResult
import com.netflix.games.social.PresenceInfoResult
import com.netflix.games.social.PresenceStatus
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayersQuery
import com.netflix.nfgsdk.internal.graphql.data.type.ExternalControllerDisconnected

/** The presence of the given players (those the server does not know are left out). */
class PresenceInfoFetcher(private val client: GraphQlClient, private val playerIds: List<String>) {
    /**
     * A null player list gives an empty map, and a repeated ID keeps its last entry.
     */
    suspend fun fetchPresence(): NetflixResult<Map<String, PresenceInfoResult>> = client.run(NgpPlayersQuery(playerIds)) { data ->
        NetflixResult.withData(
            data.ngpPlayers.orEmpty().mapNotNull { it.onNGPPlayer }.associate { player ->
                val presence = player.presence
                // Only ONLINE maps to online; a missing presence or any other status is OFFLINE,
                // and a null isPlayingSameGame counts as false.
                player.id to PresenceInfoResult(
                    if (presence?.status == ExternalControllerDisconnected.ONLINE) PresenceStatus.ONLINE else PresenceStatus.OFFLINE,
                    presence?.activeAt?.toString(),
                    presence?.app?.title,
                    presence?.isPlayingSameGame == true,
                )
            },
        )
    }
}
