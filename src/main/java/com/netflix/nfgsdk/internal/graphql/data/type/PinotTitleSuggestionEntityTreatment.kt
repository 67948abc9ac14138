/*
 * Builds the PinotTitleSuggestionEntityTreatment type value with a one-entry list holding
 * PinotMobileBaseTitleEntityTreatment.type, passed to b before a is called.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

public class PinotTitleSuggestionEntityTreatment {
  public companion object {
    public val type: n_2 =
        n_2.a_2("PinotTitleSuggestionEntityTreatment").b(
            listOf(PinotMobileBaseTitleEntityTreatment.type)).a()
  }
}
