/*
 * Sends the current player's friend invitation to playerId with one GraphQL mutation and turns the
 * server's answer into a result. Success yields the receiver's id. A duplicate invitation or an
 * existing friendship gives ALREADY_INVITED, either side's friendship limit gives
 * FRIENDSHIP_LIMIT, and anything else gives a generic failure.
 */
package com.netflix.games.social.network

import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.SendInvitationMutation

/** Sends the current player's friend invitation to a player. */
class InvitePlayerRequest(private val client: GraphQlClient, private val playerId: String) {
    /**
     * Branches are tested in order. With a null invitation every branch misses, so the else
     * reports REQUEST_FAILED with a null description.
     */
    suspend fun execute(): NetflixResult<SocialOperationResult> = client.run(SendInvitationMutation(playerId)) { data ->
        val invitation = data.invitation
        when {
            // Uses the requested playerId when the server omits receiverId.
            invitation?.onSuccess != null -> NetflixResult.withData(SocialOperationResult(invitation.onSuccess.receiverId ?: playerId))
            invitation?.onDuplicateInvitationError != null ->
                NetflixResult.withError(SocialErrors.ALREADY_INVITED, invitation.onDuplicateInvitationError.description)
            // An existing friendship gets the same code as a repeated invitation, so only the
            // description tells the two apart.
            invitation?.onFriendshipAlreadyExistsError != null ->
                NetflixResult.withError(SocialErrors.ALREADY_INVITED, invitation.onFriendshipAlreadyExistsError.description)
            invitation?.onCurrentPlayerFriendshipLimitError != null ->
                NetflixResult.withError(SocialErrors.FRIENDSHIP_LIMIT, invitation.onCurrentPlayerFriendshipLimitError.description)
            // This is the other player's limit. It shares FRIENDSHIP_LIMIT with the current
            // player's limit above.
            invitation?.onAssociatedPlayerFriendshipLimitError != null ->
                NetflixResult.withError(SocialErrors.FRIENDSHIP_LIMIT, invitation.onAssociatedPlayerFriendshipLimitError.description)
            else -> NetflixResult.withError(SocialErrors.REQUEST_FAILED, invitation?.onSendInvitationError?.description)
        }
    }
}
