/*
 * Holds a companion type named "PinotMessagingTitleRowEntityTreatment", whose two-item list from
 * CloudSaveWriteType and ShareModalConfig goes to b() before a().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

class PinotMessagingTitleRowEntityTreatment {
  companion object {
    val type: n_2 = n_2.a_2("PinotMessagingTitleRowEntityTreatment")
        .b(listOf(CloudSaveWriteType.diff.putMetric(), ShareModalConfig.type)).a()
  }
}
