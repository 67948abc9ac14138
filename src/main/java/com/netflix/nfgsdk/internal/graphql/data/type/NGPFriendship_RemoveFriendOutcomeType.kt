package com.netflix.nfgsdk.internal.graphql.data.type

import graphqltypes.MetricGroup

public class NGPFriendship_RemoveFriendOutcomeType {
  public companion object {
    /**
     * The name comes first, then its three member entries in the listed order.
     */
    public val type: MetricGroup = MetricGroup(
      "NGPFriendship_RemoveFriendOutcome",
      Event.CompositeMetrics.set(),
      EngagementState.CompositeMetrics.getMetric(),
      add.diff.getMetric(),
    )
  }
}
