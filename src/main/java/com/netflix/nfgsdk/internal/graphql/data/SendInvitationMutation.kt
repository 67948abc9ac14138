/*
 * Builds the send-invitation mutation on SocialMutation, which writes receiverId from its map and
 * uses the name as the id. The answer is a union of one success type, which carries receiverId,
 * and five error types, each of which carries only a description. SendInvitation keeps one
 * nullable field per union member, under the name invitation.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Mutation
import com.netflix.nfgsdk.internal.graphql.data.c.SendInvitationMutation_ResponseAdapter

/**
 * Sends the current player's friend invitation to a player (ngpFriendship_sendInvitation), read by
 * its response adapter ([SendInvitationMutation_ResponseAdapter]): the receiver, or why it was not
 * sent.
 */
class SendInvitationMutation(receiverId: String) : SocialMutation<SendInvitationMutation.SendInvitation>(
    "SendInvitation",
    "mutation SendInvitation(\$receiverId: String!) { ngpFriendship_sendInvitation(receiverId: \$receiverId) { __typename " +
        "... on NGPFriendship_SendInvitationSuccess { receiverId } " +
        "... on NGPFriendship_DuplicateInvitationError { description } " +
        "... on NGPFriendship_FriendshipAlreadyExistsError { description } " +
        "... on NGPFriendship_SendInvitationError { description } " +
        "... on NGPFriendship_CurrentPlayerFriendshipLimitError { description } " +
        "... on NGPFriendship_AssociatedPlayerFriendshipLimitError { description } } }",
    SendInvitationMutation_ResponseAdapter.SendInvitationAdapter,
    mapOf("receiverId" to receiverId),
) {
    data class SendInvitation(val invitation: Invitation) : Mutation.Data

    /**
     * The six fields mirror the document's six inline fragments in order. A caller tells the
     * outcome by __typename or by which field is non-null.
     */
    data class Invitation(
        val __typename: String,
        val onSuccess: SendInvitationSuccess?,
        val onDuplicateInvitationError: DuplicateError?,
        val onFriendshipAlreadyExistsError: AlreadyExistsError?,
        val onSendInvitationError: SendError?,
        val onCurrentPlayerFriendshipLimitError: CurrentLimitError?,
        val onAssociatedPlayerFriendshipLimitError: AssociatedLimitError?,
    )

    /**
     * receiverId is nullable here even though the mutation's argument is not.
     */
    data class SendInvitationSuccess(val receiverId: String?)

    data class DuplicateError(val description: String?)

    data class AlreadyExistsError(val description: String?)

    data class SendError(val description: String?)

    /**
     * CurrentLimitError maps NGPFriendship_CurrentPlayerFriendshipLimitError, and
     * AssociatedLimitError below maps NGPFriendship_AssociatedPlayerFriendshipLimitError.
     */
    data class CurrentLimitError(val description: String?)

    data class AssociatedLimitError(val description: String?)
}
