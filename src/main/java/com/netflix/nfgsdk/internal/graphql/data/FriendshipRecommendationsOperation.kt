/*
 * Lists suggested friends through a variable-free query built like the friendships query:
 * PLAYER_SELECTION follows "player" and PLAYER_FRAGMENTS closes the document. Each recommendation
 * pairs its reason with the player's fields.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Query
import com.netflix.nfgsdk.internal.graphql.data.adapter.FriendshipRecommendationsResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerExtraFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.ExtLogger
import com.netflix.nfgsdk.internal.graphql.data.type.RecommendationReason

/**
 * The players suggested to the current player as friends, with the reason of each
 * (ngpCurrentPlayer.friendshipRecommendations), read by [FriendshipRecommendationsResponseAdapter].
 */
class FriendshipRecommendationsOperation : SocialQuery<FriendshipRecommendationsOperation.Data>(
    "FriendshipRecommendations",
    "query FriendshipRecommendations { ngpCurrentPlayer { __typename id friendshipRecommendations { recommendationReason player " +
        PLAYER_SELECTION + " } } }" + PLAYER_FRAGMENTS,
    FriendshipRecommendationsResponseAdapter.DataAdapter,
) {
    /**
     * ngpCurrentPlayer is nullable, so a missing current player gives Data with null instead of an
     * empty list.
     */
    data class Data(val ngpCurrentPlayer: NgpCurrentPlayer?) : Query.Data

    data class NgpCurrentPlayer(val __typename: String, val onCurrentPlayer: OnCurrentPlayer)

    data class OnCurrentPlayer(val id: String, val friendshipRecommendations: List<FriendshipRecommendation>)

    /**
     * recommendationReason and player are both non-null for every entry.
     */
    data class FriendshipRecommendation(val recommendationReason: RecommendationReason, val player: Player)

    data class Player(val __typename: String, val playerFields: ExtLogger, val playerExtraFields: PlayerExtraFields)
}
