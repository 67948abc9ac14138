/*
 * Holds the NGPAchievement_Unlocked object type, which TimingEvent lists as a member of its union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class TraceEventFormatTypeX {


  companion object `set` {


    @get:JvmName("CompositeMetrics")
    val unlocked = ObjectType.Builder("NGPAchievement_Unlocked").build()
  }
}
