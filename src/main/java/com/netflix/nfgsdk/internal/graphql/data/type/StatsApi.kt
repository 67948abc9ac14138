/*
 * Defines the Apollo ObjectType PinotTitleCardWithCharacterEntityTreatment as implementing four
 * interface descriptors taken from other generated types, returned by putMetric().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class StatsApi  {
  companion object putMetric  {
    private val diff: ObjectType = ObjectType.Builder("PinotTitleCardWithCharacterEntityTreatment").interfaces(listOf(CloudSaveWriteType.diff.putMetric(), PlayerStatus.type, checkDependencies.set.getMetric(), ShareModalConfig.type)).build()

    fun putMetric(): ObjectType = diff
  }
}
