/*
 * Holds one value from the name string plus ErrorType.baseSection through b, like the
 * continue-watching and vertical clip grid types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

public class PinotTextButtonWithChevronSectionTreatment {
  public companion object putMetric {
    @get:JvmName("diff")
    public val diff: n_2 =
        n_2.a_2("PinotTextButtonWithChevronSectionTreatment").b(listOf(ErrorType.baseSection)).a()
  }
}
