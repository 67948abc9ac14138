/*
 * Holds one n_2 value named "PinotMultiHeadlineSectionTreatment", built from a list holding
 * ErrorType.baseSection.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

public class showNetflixAccessButton {
  public companion object putMetric {
    public val pinotMultiHeadlineSectionTreatment: n_2 =
        n_2.a_2("PinotMultiHeadlineSectionTreatment")
        .b(listOf(ErrorType.baseSection)).a()
  }
}
