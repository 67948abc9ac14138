/*
 * Holds one value built from the name string only; Kotlin and Java both reach it as putMetric.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

public class PinotPrePostPlayCountdownButton {
  public companion object diff {
    @get:JvmName("putMetric")
    public val putMetric: n_2 =
        n_2.a_2("PinotPrePostPlayCountdownButton").a()
  }
}
