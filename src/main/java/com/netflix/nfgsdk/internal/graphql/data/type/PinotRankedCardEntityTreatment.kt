/*
 * Builds its single type value once, at class initialization, from its name plus values from
 * CloudSaveWriteType, NotificationSource and ShareModalConfig.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

public class PinotRankedCardEntityTreatment {
  public companion object {
    public val type: n_2 = n_2.a_2(
        "PinotRankedCardEntityTreatment"
        )
        .b(listOf(CloudSaveWriteType.putMetric(), NotificationSource.type,
            ShareModalConfig.type))
        .a()
  }
}
