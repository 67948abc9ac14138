/*
 * Lists the current player's friendships through a query that takes no variables. The document
 * inserts PLAYER_SELECTION right after "player" and appends PLAYER_FRAGMENTS after the closing
 * braces, so that the spread fragments are defined.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Query
import com.netflix.nfgsdk.internal.graphql.data.adapter.CurrentPlayerFriendshipsResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerExtraFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.ExtLogger

/** The current player's friends (ngpCurrentPlayer.friendships), read by [CurrentPlayerFriendshipsResponseAdapter]. */
class CurrentPlayerFriendshipsQuery : SocialQuery<CurrentPlayerFriendshipsQuery.Data>(
    "CurrentPlayerFriendships",
    "query CurrentPlayerFriendships { ngpCurrentPlayer { __typename id friendships { createdAt readAt player " +
        PLAYER_SELECTION + " } } }" + PLAYER_FRAGMENTS,
    CurrentPlayerFriendshipsResponseAdapter.DataAdapter,
) {
    data class Data(val ngpCurrentPlayer: NgpCurrentPlayer?) : Query.Data

    data class NgpCurrentPlayer(val __typename: String, val currentPlayerFields: CurrentPlayerFields)

    data class CurrentPlayerFields(val id: String, val friendships: List<Friendship>)

    /**
     * createdAt is always present, while readAt may be null. Both are untyped Any values.
     */
    data class Friendship(val createdAt: Any, val readAt: Any?, val player: Player)

    /**
     * Each player carries two fragment views, playerFields of type ExtLogger and
     * playerExtraFields.
     */
    data class Player(val __typename: String, val playerFields: ExtLogger, val playerExtraFields: PlayerExtraFields)
}
