/*
 * Builds the remove-friend mutation on SocialMutation, which writes playerId from its map and uses
 * the name as the id. The answer is a union: a success that carries playerId, and two errors that
 * each carry only a description.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Mutation
import com.netflix.nfgsdk.internal.graphql.data.adapter.RemoveFriendAdapter.RemoveFriendField

/** Ends the current player's friendship with a player (ngpFriendship_removeFriend), read by [RemoveFriendField]. */
class RemoveFriendOperation(playerId: String) : SocialMutation<RemoveFriendOperation.RemoveFriendData>(
    "RemoveFriend",
    "mutation RemoveFriend(\$playerId: String!) { ngpFriendship_removeFriend(playerId: \$playerId) { __typename " +
        "... on NGPFriendship_RemoveFriendSuccess { playerId } " +
        "... on NGPFriendship_FriendshipNotFoundError { description } " +
        "... on NGPFriendship_RemoveFriendError { description } } }",
    RemoveFriendField,
    mapOf("playerId" to playerId),
) {
    data class RemoveFriendData(val ngpFriendship_removeFriend: RemoveFriend) : Mutation.Data

    /**
     * Each nullable on* field mirrors one inline fragment of the document. __typename names the
     * member that came back, so a caller should check it or check which field is non-null.
     */
    data class RemoveFriend(
        val __typename: String,
        val onNGPFriendship_RemoveFriendSuccess: OnNGPFriendship_RemoveFriendSuccess?,
        val onNGPFriendship_FriendshipNotFoundError: OnNGPFriendship_FriendshipNotFoundError?,
        val onNGPFriendship_RemoveFriendError: OnNGPFriendship_RemoveFriendError?,
    )

    /**
     * playerId is nullable here even though the mutation's argument is not.
     */
    data class OnNGPFriendship_RemoveFriendSuccess(val playerId: String?)

    data class OnNGPFriendship_FriendshipNotFoundError(val description: String?)

    data class OnNGPFriendship_RemoveFriendError(val description: String?)
}
