package com.netflix.nfgsdk.internal.graphql.data.type

import schema.UnionType

class TimingEvent {


  companion object getMetric {


    /**
     * Union with two possible member types, passed after its name.
     */
    @get:JvmName("set")
    val diff = UnionType("NGPAchievement_Status", TraceEventFormatTypeX.unlocked, NetworkCallEvent.diff.CompositeMetrics())
  }
}
