/*
 * Builds a type value named NGPLinks_PayloadSizeLimitExceededError whose list holds only
 * SeveredForVppa.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

class GameplayStart {
  companion object {
    val type: n_2 = n_2.a_2("NGPLinks_PayloadSizeLimitExceededError")
      .b(listOf(SeveredForVppa.type)).a()
  }
}
