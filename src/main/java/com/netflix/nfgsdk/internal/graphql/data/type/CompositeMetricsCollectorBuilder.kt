/*
 * Builds the Apollo ObjectType for AB71816_PinotStandardTabSectionTreatment once, with
 * ErrorType.baseSection as its only interface, matching CompositeMetricsCollector's details-tab
 * type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * GraphQL object type AB71816_PinotStandardTabSectionTreatment.
 */
class CompositeMetricsCollectorBuilder {
  companion object set {
    private val query: ObjectType = ObjectType.Builder("AB71816_PinotStandardTabSectionTreatment")
        .interfaces(listOf(ErrorType.baseSection))
        .build()

    /**
     * Returns the instance built when the companion was set up.
     */
    fun CompositeMetrics(): ObjectType = query
  }
}
