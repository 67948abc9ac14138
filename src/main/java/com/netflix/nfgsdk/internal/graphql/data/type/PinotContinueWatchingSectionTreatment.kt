/*
 * Holds one shared value built from the name string plus ErrorType.baseSection through b; Java
 * reads it as CompositeMetrics().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

public class PinotContinueWatchingSectionTreatment {
  public companion object diff {
    @get:JvmName("CompositeMetrics")
    public val CompositeMetrics: n_2 =
        n_2.a_2("PinotContinueWatchingSectionTreatment").b(listOf(ErrorType.baseSection)).a()
  }
}
