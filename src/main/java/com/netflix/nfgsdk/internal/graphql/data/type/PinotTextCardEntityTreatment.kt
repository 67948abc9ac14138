/*
 * Holds one value from the name string plus the CloudSaveWriteType and ShareModalConfig pair
 * through b; Java reads it through set().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

public class PinotTextCardEntityTreatment {
  public companion object putMetric {
    @get:JvmName("set")
    public val set: n_2 = n_2.a_2("PinotTextCardEntityTreatment").b(listOf(
      CloudSaveWriteType.putMetric(),
      ShareModalConfig.type
    )).a()
  }
}
