/*
 * Exposes one companion value, built with the imported MetricGroup constructor from the name
 * NGPFriendship_RemoveFriendOutcome and three values from other classes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import n2.B_2 as MetricGroup

public class NGPFriendship_RemoveFriendOutcomeType {
  public companion object {
    public val type: MetricGroup = MetricGroup(
      "NGPFriendship_RemoveFriendOutcome",
      Event.removeFriendSuccess,
      EngagementState.CompositeMetrics.getMetric(),
      add.diff.getMetric(),
    )
  }
}
