/*
 * Describes the GraphQL object type PinotMessagingTitleRowSectionTreatment as implementing two
 * interfaces, from ErrorType and FirstTimeUserExperienceComplete, built once per companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class TelemetryApi {


  companion object putMetric {


    @get:JvmName("putMetric")
    val getMetric = ObjectType.Builder("PinotMessagingTitleRowSectionTreatment").interfaces(
      listOf(
        ErrorType.baseSection,
        FirstTimeUserExperienceComplete.type
      )
    ).build()
  }
}
