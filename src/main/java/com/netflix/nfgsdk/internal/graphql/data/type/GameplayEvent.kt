/*
 * Builds a type value named NGPLinks_LinkNotFoundError whose list holds only SeveredForVppa.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

class GameplayEvent {
  companion object {
    val type: n_2 = n_2.a_2("NGPLinks_LinkNotFoundError")
      .b(listOf(SeveredForVppa.type)).a()
  }
}
