package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.m_2

/**
 * A page of leaderboard entries (an NGPLeaderboard_EntriesConnection), as
 * [EntriesConnectionFragmentResponseAdapter] reads it: its page info and one edge per entry. The
 * members the leaderboard code reads are named as it calls them.
 */
data class EntriesConnectionFragment(val pageInfo: PageInfoField, val edges: List<Edge>) : m_2 {
    fun values(): PageInfoField = pageInfo

    fun AuthFailureError(): List<Edge> = edges

    data class PageInfoField(val __typename: String, val pageInfo: PageInfo) {
        fun JSONException(): PageInfo = pageInfo
    }

    /** An edge of the connection. */
    data class Edge(val node: Node) {
        fun JSONException(): Node = node
    }

    data class Node(val __typename: String, val leaderboardEntry: LeaderboardEntry) {
        fun NetworkError(): String = __typename

        fun JSONException(): LeaderboardEntry = leaderboardEntry
    }
}
