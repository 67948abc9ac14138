/*
 * Builds the Apollo ObjectType for AB71816_PinotDetailsTabSectionTreatment once, and diff()
 * returns that cached value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * GraphQL object type AB71816_PinotDetailsTabSectionTreatment.
 */
class CompositeMetricsCollector {
  companion object getMetric {
    private val query: ObjectType = ObjectType.Builder("AB71816_PinotDetailsTabSectionTreatment")
        .interfaces(listOf(ErrorType.baseSection))
        .build()

    fun diff(): ObjectType = query
  }
}
