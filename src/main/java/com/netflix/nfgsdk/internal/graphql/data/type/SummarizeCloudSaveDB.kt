/*
 * Holds a schema.CompositeType named NGPPlayer_AcknowledgeEnforcementOutcome, built from
 * descriptors on AchievementDelayedDelivery and AchievementError and returned by
 * CompositeMetrics().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import schema.CompositeType

class SummarizeCloudSaveDB  {
  companion object CompositeMetrics  {
    private val set: CompositeType = CompositeType("NGPPlayer_AcknowledgeEnforcementOutcome", AchievementDelayedDelivery.putMetric.diff(), AchievementError.putMetric.putMetric())

    fun CompositeMetrics(): CompositeType = set
  }
}
