/*
 * Builds the Apollo ObjectType for NGPFriendship_SentInvitation once, when the companion set is
 * first used.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * GraphQL object type NGPFriendship_SentInvitation.
 */
class Closed {
  companion object set {
    private val query: ObjectType = ObjectType.Builder("NGPFriendship_SentInvitation")
        .interfaces(listOf(WebViewGameplayEvent.getMetric.diff()))
        .build()

    /**
     * Returns the same cached ObjectType on every call instead of rebuilding it.
     */
    fun CompositeMetrics(): ObjectType = query
  }
}
