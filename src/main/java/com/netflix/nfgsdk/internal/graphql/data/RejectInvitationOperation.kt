/*
 * Builds the reject mutation on SocialMutation, which writes the single senderId variable from the
 * map and uses the name as the id. The answer is a union of one success type and two error types,
 * and each error type carries only a description.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Mutation
import com.netflix.nfgsdk.internal.graphql.data.adapter.ResultAdapters.RejectInvitationResultAdapter

/** Declines a player's friend invitation (ngpFriendship_rejectInvitation), read by [RejectInvitationResultAdapter]. */
class RejectInvitationOperation(senderId: String) : SocialMutation<RejectInvitationOperation.Data>(
    "RejectInvitation",
    "mutation RejectInvitation(\$senderId: String!) { ngpFriendship_rejectInvitation(senderId: \$senderId) { __typename " +
        "... on NGPFriendship_RejectInvitationSuccess { senderId } " +
        "... on NGPFriendship_InvitationNotFoundError { description } " +
        "... on NGPFriendship_RejectInvitationError { description } } }",
    RejectInvitationResultAdapter,
    mapOf("senderId" to senderId),
) {
    data class Data(val ngpFriendship_rejectInvitation: NgpFriendshipRejectInvitation) : Mutation.Data

    /**
     * There is one nullable field for each inline fragment in the document. A caller tells the
     * outcome by __typename or by which of the three fields is non-null.
     */
    data class NgpFriendshipRejectInvitation(
        val __typename: String,
        val onRejectInvitationSuccess: OnRejectInvitationSuccess?,
        val onInvitationNotFoundError: OnInvitationNotFoundError?,
        val onRejectInvitationError: OnRejectInvitationError?,
    )

    /**
     * On success, senderId is the field the success fragment selects.
     */
    data class OnRejectInvitationSuccess(val senderId: String?)

    data class OnInvitationNotFoundError(val description: String?)

    data class OnRejectInvitationError(val description: String?)
}
