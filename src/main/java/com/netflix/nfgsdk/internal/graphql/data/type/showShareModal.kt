/*
 * Holds one n_2 value named "PinotVerticallyOrderedMultiRowSectionTreatment", built from a list
 * holding ErrorType.baseSection.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

public class showShareModal {
  public companion object set {
    public val pinotVerticallyOrderedMultiRowSectionTreatment: n_2 =
        n_2.a_2("PinotVerticallyOrderedMultiRowSectionTreatment")
        .b(listOf(ErrorType.baseSection)).a()
  }
}
