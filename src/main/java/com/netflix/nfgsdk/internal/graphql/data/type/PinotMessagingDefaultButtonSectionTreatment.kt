/*
 * Defines the "PinotMessagingDefaultButtonSectionTreatment" descriptor from the same two-entry
 * list that the content block and header section treatments use.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

public class PinotMessagingDefaultButtonSectionTreatment {
  public companion object {
    public val type: n_2 =
        n_2.a_2("PinotMessagingDefaultButtonSectionTreatment")
          .b(listOf(
            ErrorType.baseSection,
            FirstTimeUserExperienceComplete.type
          )).a()
  }
}
