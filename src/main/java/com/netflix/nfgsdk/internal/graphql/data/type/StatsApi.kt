package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class StatsApi  {
  companion object putMetric  {
    /**
     * Declares the four listed interfaces. Built once, with the same instance returned every call.
     */
    private val diff: ObjectType = ObjectType.Builder("PinotTitleCardWithCharacterEntityTreatment").interfaces(listOf(CloudSaveWriteType.diff.putMetric(), PlayerStatus.set.CompositeMetrics(), checkDependencies.set.getMetric(), ShareModalConfig.putMetric.CompositeMetrics())).build()

    fun putMetric(): ObjectType = diff
  }
}
