/*
 * Holds one value from the name string and three values passed to b; Java calls diff() although
 * the Kotlin property is named set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

public class PinotPlayGameBillboardEntityTreatment {
  public companion object diff {
    @get:JvmName("diff")
    public val set: n_2 =
        n_2.a_2("PinotPlayGameBillboardEntityTreatment").b(listOf(CloudSaveWriteType.putMetric(),
        NotificationSource.set.set(), ShareModalConfig.type)).a()
  }
}
