/*
 * Defines the Apollo ObjectType PinotTripleWideBoxshotEntityTreatment implementing two interfaces,
 * the same pair StatsException uses, and returns it from CompositeMetrics().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class StatsDatabase  {
  companion object CompositeMetrics  {
    private val set: ObjectType = ObjectType.Builder("PinotTripleWideBoxshotEntityTreatment").interfaces(listOf(CloudSaveWriteType.diff.putMetric(), ShareModalConfig.type)).build()

    fun CompositeMetrics(): ObjectType = set
  }
}
