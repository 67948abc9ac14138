/*
 * Holds one value from the name string and three values passed to b, with
 * CategoricalChipInterface.diff() between CloudSaveWriteType.putMetric() and
 * ShareModalConfig.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

public class PinotStandardCategoricalChipEntityTreatment {
  public companion object getMetric {
    @get:JvmName("putMetric")
    public val putMetric: n_2 =
        n_2.a_2("PinotStandardCategoricalChipEntityTreatment").b(listOf(CloudSaveWriteType.putMetric(),
        CategoricalChipInterface.diff(), ShareModalConfig.type)).a()
  }
}
