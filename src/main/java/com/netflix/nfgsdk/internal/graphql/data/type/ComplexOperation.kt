/*
 * Builds once an Apollo ObjectType for NGPFriendship_ReceivedInvitation that implements two
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * GraphQL object type NGPFriendship_ReceivedInvitation.
 */
class ComplexOperation {
  companion object CompositeMetrics {
    private val query: ObjectType = ObjectType.Builder("NGPFriendship_ReceivedInvitation")
        .interfaces(listOf(
        WebViewGameplayEvent.getMetric.diff(), WebViewDebug.CompositeMetrics.set()))
        .build()

    fun diff(): ObjectType = query
  }
}
