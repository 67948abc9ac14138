/*
 * Builds a type value named PinotCharacterCircleEntityTreatment from
 * CloudSaveWriteType.putMetric() and ShareModalConfig.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

class GameConfigurationApi {
  companion object {
    val type: n_2 = n_2.a_2("PinotCharacterCircleEntityTreatment")
      .b(listOf(CloudSaveWriteType.putMetric(), ShareModalConfig.type)).a()
  }
}
