/*
 * Defines NGPAchievement_Status as a union whose members are the Unlocked object type and
 * NetworkCallEvent.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import n2.B_2 as UnionType

class TimingEvent {


  companion object getMetric {


    @get:JvmName("set")
    val diff = UnionType("NGPAchievement_Status", TraceEventFormatTypeX.unlocked, NetworkCallEvent.type)
  }
}
