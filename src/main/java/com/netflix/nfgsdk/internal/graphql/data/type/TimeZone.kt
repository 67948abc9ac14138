/*
 * Holds a descriptor for the GraphQL object type
 * NGPFriendship_AssociatedPlayerFriendshipLimitError, which is declared without interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class TimeZone {


  companion object diff {


    @get:JvmName("CompositeMetrics")
    val getMetric = ObjectType.Builder("NGPFriendship_AssociatedPlayerFriendshipLimitError").build()
  }
}
