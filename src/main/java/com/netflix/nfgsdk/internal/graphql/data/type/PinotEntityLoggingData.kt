/*
 * Holds one shared value built from the name string only; Java reads it through diff().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

public class PinotEntityLoggingData {
  public companion object CompositeMetrics {
    @get:JvmName("diff")
    public val diff: n_2 =
        n_2.a_2("PinotEntityLoggingData").a()
  }
}
