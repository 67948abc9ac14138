/*
 * Accepts a pending friend invitation from senderId with one GraphQL mutation and maps the
 * server's typed answer to a result. Success yields the accepted sender's id. A missing invitation
 * and either side's friendship limit yield their own error codes, and anything else becomes a
 * generic request failure.
 */
package com.netflix.games.social.network

import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.AcceptInvitationMutation

/** Accepts the friend invitation that a player sent the current player. */
class AcceptInviteRequest(private val client: GraphQlClient, private val senderId: String) {
    /**
     * The when tests its branches in order, so the first non-null answer wins. If the mutation
     * returns no result at all, every branch misses and the else reports REQUEST_FAILED with a
     * null description.
     */
    suspend fun execute(): NetflixResult<SocialOperationResult> = client.run(AcceptInvitationMutation(senderId)) { data ->
        val result = data.ngpFriendship_acceptInvitation
        when {
            result?.onAcceptInvitationSuccess != null ->
                NetflixResult.withData(SocialOperationResult(result.onAcceptInvitationSuccess.senderId ?: senderId))
            result?.onInvitationNotFoundError != null ->
                NetflixResult.withError(SocialErrors.INVITATION_NOT_FOUND, result.onInvitationNotFoundError.description)
            result?.onCurrentPlayerFriendshipLimitError != null ->
                NetflixResult.withError(SocialErrors.FRIENDSHIP_LIMIT, result.onCurrentPlayerFriendshipLimitError.description)
            // The current player's limit and the other player's limit both map to
            // FRIENDSHIP_LIMIT, so callers cannot tell them apart by code, only by description.
            result?.onAssociatedPlayerFriendshipLimitError != null ->
                NetflixResult.withError(SocialErrors.FRIENDSHIP_LIMIT, result.onAssociatedPlayerFriendshipLimitError.description)
            else -> NetflixResult.withError(SocialErrors.REQUEST_FAILED, result?.onAcceptInvitationError?.description)
        }
    }
}
