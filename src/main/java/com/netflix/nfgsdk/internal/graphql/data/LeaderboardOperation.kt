package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Query
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntry

/**
 * Result of the current player's entry query [LeaderboardCurrentPlayerEntryQuery] (root field ngpLeaderboard), as
 * [com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardResponseAdapter] reads it. The
 * members the leaderboard fetcher reads are named as it calls them.
 */
class LeaderboardOperation {
    data class Data(val ngpLeaderboard: NgpLeaderboard?) : Query.Data {
        fun JSONException(): NgpLeaderboard? = ngpLeaderboard
    }

    data class NgpLeaderboard(val __typename: String, val ngpLeaderboardFragment: OnNGPLeaderboard?) {
        fun valueOf(): String = __typename

        fun AuthFailureError(): OnNGPLeaderboard? = ngpLeaderboardFragment
    }

    data class OnNGPLeaderboard(val name: String, val currentPlayerEntry: CurrentPlayerEntry?) {
        fun NetworkError(): CurrentPlayerEntry? = currentPlayerEntry
    }

    /** The player's entry, or NGPLeaderboard_EntryNotFoundError when the player has none. */
    data class CurrentPlayerEntry(val __typename: String, val ngpLeaderboardEntryFragment: LeaderboardEntry?) {
        fun values(): String = __typename

        fun NetworkError(): LeaderboardEntry? = ngpLeaderboardEntryFragment
    }
}
