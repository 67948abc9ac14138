/*
 * Holds one value built from the name string alone; Java reads it through getMetric().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

public class PromoVideo {
  public companion object putMetric {
    @get:JvmName("getMetric")
    public val getMetric: n_2 =
        n_2.a_2("PromoVideo").a()
  }
}
