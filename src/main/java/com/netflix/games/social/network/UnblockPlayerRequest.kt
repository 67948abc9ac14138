/*
 * Sends the remove-block mutation for one player through the shared run helper and reads success
 * from the server's answer.
 */
package com.netflix.games.social.network

import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.RemovePlayerBlockMutation

/** Unblocks a player for the current player. */
class UnblockPlayerRequest(private val client: GraphQlClient, private val playerId: String) {
    suspend fun execute(): NetflixResult<SocialOperationResult> = client.run(RemovePlayerBlockMutation(playerId)) { data ->
        val result = data.ngpPlayerPrivacy_removePlayerBlock
        // A null unblockedId marks failure, and the server's description becomes the BLOCK_FAILED
        // message.
        if (result.unblockedId != null) {
            NetflixResult.withData(SocialOperationResult(result.unblockedId))
        } else {
            NetflixResult.withError(SocialErrors.BLOCK_FAILED, result.description)
        }
    }
}
