/*
 * Holds one shared value, built when the companion first loads, from the type's name string with
 * ErrorType.baseSection passed to b.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

public class AB74427_PinotVerticalClipGridWithModuleSectionTreatment {
  public companion object putMetric {
    @get:JvmName("set")
    public val set: n_2 =
        n_2.a_2("AB74427_PinotVerticalClipGridWithModuleSectionTreatment").b(listOf(ErrorType.baseSection)).a()
  }
}
