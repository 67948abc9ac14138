/*
 * Describes the query for the invitations the current player has received, built on SocialQuery,
 * which uses the name as the id and writes no variables because none are passed.
 * ReceivedInvitationsResponseAdapter.CurrentPlayerAdapter builds the nested Data from the answer.
 * PLAYER_FRAGMENTS is appended to the document because each sender selection, PLAYER_SELECTION,
 * spreads both player fragments.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Query
import com.netflix.nfgsdk.internal.graphql.data.adapter.ReceivedInvitationsResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerExtraFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.ExtLogger

/**
 * The invitations the current player has received (ngpCurrentPlayer.friendshipReceivedInvitations),
 * read by [ReceivedInvitationsResponseAdapter].
 */
class ReceivedInvitationsOperation : SocialQuery<ReceivedInvitationsOperation.Data>(
    "ReceivedInvitations",
    "query ReceivedInvitations { ngpCurrentPlayer { __typename id friendshipReceivedInvitations { createdAt readAt sender " +
        PLAYER_SELECTION + " } } }" + PLAYER_FRAGMENTS,
    ReceivedInvitationsResponseAdapter.CurrentPlayerAdapter,
) {
    data class Data(val ngpCurrentPlayer: NgpCurrentPlayer?) : Query.Data

    data class NgpCurrentPlayer(val __typename: String, val currentPlayerFields: CurrentPlayerFields)

    data class CurrentPlayerFields(val id: String, val friendshipReceivedInvitations: List<FriendshipReceivedInvitation>)

    /**
     * Both timestamps are typed Any, and readAt may be null.
     */
    data class FriendshipReceivedInvitation(val createdAt: Any, val readAt: Any?, val sender: Sender)

    /**
     * playerFields (of type ExtLogger) and playerExtraFields hold the data of the two fragments
     * spread in PLAYER_SELECTION.
     */
    data class Sender(val __typename: String, val playerFields: ExtLogger, val playerExtraFields: PlayerExtraFields)
}
