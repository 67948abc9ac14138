/*
 * Defines the ObjectType AB74215_PinotEpisodicThematicSectionTreatment with ErrorType.baseSection
 * as its only interface, built once and returned by CompositeMetrics().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SystemMetricsCollector  {
  companion object CompositeMetrics  {
    private val putMetric: ObjectType = ObjectType.Builder("AB74215_PinotEpisodicThematicSectionTreatment").interfaces(listOf(ErrorType.baseSection)).build()

    fun CompositeMetrics(): ObjectType = putMetric
  }
}
