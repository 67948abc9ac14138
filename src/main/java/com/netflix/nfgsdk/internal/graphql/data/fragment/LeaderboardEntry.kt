/*
 * Holds one leaderboard row as a fragment result: position, rank and the integer stat value are
 * all non-null, and Player carries its type name next to a PublicUser.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.m_2

data class LeaderboardEntry(
    val position: Int,
    val rank: Int,
    /**
     * This field represents the stat value represented as an integer.
     */
    val statValueAsInt: Int,
    val player: Player,
) : m_2 {
    override fun toString(): String =
        "LeaderboardEntry(position=$position, rank=$rank, statValueAsInt=$statValueAsInt, player=$player)"

    data class Player(
        val typename: String,
        val publicUser: PublicUser,
    ) {
        /**
         * Prints the typename property under the label __typename.
         */
        override fun toString(): String = "Player(__typename=$typename, publicUser=$publicUser)"
    }
}
