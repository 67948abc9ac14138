/*
 * Declares the GraphQL object type AB74220_PinotButtonSectionTreatment as one shared descriptor
 * that implements ErrorType's base-section interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SystemMetricsLoggerDelegate {


  companion object getMetric {


    @get:JvmName("getMetric")
    val putMetric = ObjectType.Builder("AB74220_PinotButtonSectionTreatment").interfaces(
      listOf(
        ErrorType.baseSection
      )
    ).build()
  }
}
