/*
 * Builds a type value named PinotBillboardSectionTreatment whose list holds only
 * ErrorType.baseSection.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

class FriendshipStatus {
  companion object {
    val type: n_2 = n_2.a_2("PinotBillboardSectionTreatment")
      .b(listOf(ErrorType.baseSection)).a()
  }
}
