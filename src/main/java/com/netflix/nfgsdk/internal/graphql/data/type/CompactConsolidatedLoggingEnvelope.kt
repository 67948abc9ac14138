/*
 * Builds an Apollo ObjectType named NGPFriendship_InvitedPlayerBlockedError once, with no
 * interfaces; set() returns that cached object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * GraphQL object type NGPFriendship_InvitedPlayerBlockedError.
 */
class CompactConsolidatedLoggingEnvelope {
  companion object putMetric {
    private val query: ObjectType = ObjectType.Builder("NGPFriendship_InvitedPlayerBlockedError")
        .build()

    fun set(): ObjectType = query
  }
}
