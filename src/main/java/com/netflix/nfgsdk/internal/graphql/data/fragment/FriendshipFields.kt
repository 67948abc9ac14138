/*
 * Holds a fragment result with one non-null Friendship that carries only a non-null status; both
 * data classes print their fields through their own toString.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.m_2
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_FriendshipStatus as FriendshipStatus

data class FriendshipFields(
    val friendship: Friendship,
) : m_2 {
    override fun toString(): String = "FriendshipFields(friendship=$friendship)"

    data class Friendship(
        val status: FriendshipStatus,
    ) {
        override fun toString(): String = "Friendship(status=$status)"
    }
}
