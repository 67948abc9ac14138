/*
 * Builds a type value named PinotMessagingFooterSectionTreatment from ErrorType.baseSection and
 * the base interface type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

class FirstTimeUserExperienceStepComplete {
  companion object {
    val type: n_2 = n_2.a_2("PinotMessagingFooterSectionTreatment")
      .b(listOf(ErrorType.baseSection, FirstTimeUserExperienceComplete.type)).a()
  }
}
