/*
 * Keeps a single interface-free Apollo ObjectType named NGPAchievement_MarkAsReadSuccess, returned
 * unchanged by set().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SummaryStatistics  {
  companion object getMetric  {
    private val set: ObjectType = ObjectType.Builder("NGPAchievement_MarkAsReadSuccess").build()

    fun set(): ObjectType = set
  }
}
