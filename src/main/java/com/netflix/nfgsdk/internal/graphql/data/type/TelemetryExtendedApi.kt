/*
 * Describes the GraphQL object type PinotMultiColumnWithChevronSectionTreatment, which implements
 * only the base-section interface held by ErrorType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class TelemetryExtendedApi {


  companion object `set` {


    @get:JvmName("set")
    val CompositeMetrics = ObjectType.Builder("PinotMultiColumnWithChevronSectionTreatment").interfaces(
      listOf(
        ErrorType.baseSection
      )
    ).build()
  }
}
