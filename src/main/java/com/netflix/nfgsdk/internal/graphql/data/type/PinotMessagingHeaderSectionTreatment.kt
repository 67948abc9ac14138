/*
 * Defines the "PinotMessagingHeaderSectionTreatment" descriptor from the same two-entry list that
 * the other two messaging section treatments use.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

public class PinotMessagingHeaderSectionTreatment {
  public companion object {
    public val type: n_2 =
        n_2.a_2("PinotMessagingHeaderSectionTreatment")
          .b(listOf(
            ErrorType.baseSection,
            FirstTimeUserExperienceComplete.type
          )).a()
  }
}
