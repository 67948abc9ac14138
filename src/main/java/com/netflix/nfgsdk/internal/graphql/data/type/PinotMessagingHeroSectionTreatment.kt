/*
 * Holds a companion type named "PinotMessagingHeroSectionTreatment", which passes
 * ErrorType.baseSection and FirstTimeUserExperienceComplete.type to b() before a().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

class PinotMessagingHeroSectionTreatment {
  companion object {
    val type: n_2 = n_2.a_2("PinotMessagingHeroSectionTreatment")
        .b(listOf(ErrorType.baseSection, FirstTimeUserExperienceComplete.type)).a()
  }
}
