/*
 * Holds one shared value built from the name string, with ErrorType.baseSection and then
 * FirstTimeUserExperienceComplete.type passed to b in that order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

public class PinotMessagingSubjectLineSectionTreatment {
  public companion object putMetric {
    @get:JvmName("set")
    public val set: n_2 = n_2.a_2("PinotMessagingSubjectLineSectionTreatment").b(listOf(
      ErrorType.baseSection,
      FirstTimeUserExperienceComplete.type
    )).a()
  }
}
