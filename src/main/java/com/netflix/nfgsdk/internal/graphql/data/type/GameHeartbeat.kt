/*
 * Builds a type value named NGPLinks_LinkError whose list holds only SeveredForVppa.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

class GameHeartbeat {
  companion object {
    val type: n_2 = n_2.a_2("NGPLinks_LinkError")
      .b(listOf(SeveredForVppa.type)).a()
  }
}
