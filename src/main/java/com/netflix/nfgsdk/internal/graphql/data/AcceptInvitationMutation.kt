/*
 * Defines the mutation that accepts a friend invitation: its name, its document, the single
 * senderId variable and the data classes that the response adapter fills. The root field returns a
 * union, so the reply names its type in __typename. Each nullable member of the result stands for
 * one inline fragment of the document.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Mutation
import com.netflix.nfgsdk.internal.graphql.data.adapter.AcceptInvitationMutationResponseAdapter

/** Accepts a player's friend invitation (ngpFriendship_acceptInvitation), read by [AcceptInvitationMutationResponseAdapter]. */
class AcceptInvitationMutation(senderId: String) : SocialMutation<AcceptInvitationMutation.Data>(
    "AcceptInvitation",
    "mutation AcceptInvitation(\$senderId: String!) { ngpFriendship_acceptInvitation(senderId: \$senderId) { __typename " +
        "... on NGPFriendship_AcceptInvitationSuccess { senderId } " +
        "... on NGPFriendship_InvitationNotFoundError { description } " +
        "... on NGPFriendship_AcceptInvitationError { description } " +
        "... on NGPFriendship_CurrentPlayerFriendshipLimitError { description } " +
        "... on NGPFriendship_AssociatedPlayerFriendshipLimitError { description } } }",
    AcceptInvitationMutationResponseAdapter.DataAdapter,
    mapOf("senderId" to senderId),
) {
    /**
     * The property name matches the root field ngpFriendship_acceptInvitation in the document.
     */
    data class Data(val ngpFriendship_acceptInvitation: AcceptInvitationResult) : Mutation.Data

    /**
     * Holds __typename and one nullable member for each inline fragment, and each member holds the
     * field that its fragment selects.
     */
    data class AcceptInvitationResult(
        val __typename: String,
        val onAcceptInvitationSuccess: OnAcceptInvitationSuccess?,
        val onInvitationNotFoundError: OnInvitationNotFoundError?,
        val onAcceptInvitationError: OnAcceptInvitationError?,
        val onCurrentPlayerFriendshipLimitError: OnCurrentPlayerFriendshipLimitError?,
        val onAssociatedPlayerFriendshipLimitError: OnAssociatedPlayerFriendshipLimitError?,
    )

    data class OnAcceptInvitationSuccess(val senderId: String?)

    /**
     * Each of the four error fragments selects only description, so the four error classes have
     * the same shape.
     */
    data class OnInvitationNotFoundError(val description: String?)

    data class OnAcceptInvitationError(val description: String?)

    data class OnCurrentPlayerFriendshipLimitError(val description: String?)

    data class OnAssociatedPlayerFriendshipLimitError(val description: String?)
}
