/*
 * Builds a type value named PinotBoxShotEntityTreatment from CloudSaveWriteType.putMetric() and
 * ShareModalConfig.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

class GameSdkType {
  companion object {
    val type: n_2 = n_2.a_2("PinotBoxShotEntityTreatment")
      .b(listOf(CloudSaveWriteType.putMetric(), ShareModalConfig.type)).a()
  }
}
