/*
 * Holds a descriptor for the GraphQL object type NGPFriendship_AcceptInvitationSuccess, which
 * implements no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class TestAllocations {


  companion object putMetric {


    @get:JvmName("getMetric")
    val diff = ObjectType.Builder("NGPFriendship_AcceptInvitationSuccess").build()
  }
}
