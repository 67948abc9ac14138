/*
 * Holds one value from the name string plus CloudSaveWriteType.putMetric() and
 * ShareModalConfig.type through b, the same pair the text card uses.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

public class PinotTallPanelEntityTreatment {
  public companion object CompositeMetrics {
    @get:JvmName("diff")
    public val diff: n_2 = n_2.a_2("PinotTallPanelEntityTreatment").b(listOf(CloudSaveWriteType.putMetric(),
        ShareModalConfig.type)).a()
  }
}
