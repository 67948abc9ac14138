package com.netflix.nfgsdk.internal.graphql.data.leaderboard

import com.apollographql.apollo3.api.Query
import com.netflix.nfgsdk.internal.graphql.data.fragment.RecurringStateEntries

// Result of the leaderboard info query (com.netflix.nfgsdk.internal.graphql.data.LeaderboardNameOperation,
// root field ngpLeaderboard), as LeaderboardNameOperation_ResponseAdapter reads it. The members the
// info fetcher reads are named as it calls them.

data class LeaderboardData(val ngpLeaderboard: NgpLeaderboard?) : Query.Data {
    fun NetworkError(): NgpLeaderboard? = ngpLeaderboard
}

data class NgpLeaderboard(val __typename: String, val onNGPLeaderboard: OnNGPLeaderboard?) {
    fun valueOf(): String = __typename

    fun AuthFailureError(): OnNGPLeaderboard? = onNGPLeaderboard
}

data class OnNGPLeaderboard(val name: String, val totalPlayerEntries: Int?, val recurringState: RecurringState?) {
    fun NetworkError(): String = name

    fun JSONException(): Int? = totalPlayerEntries
}

data class RecurringState(val __typename: String, val recurringStateFragment: RecurringStateEntries)
