/*
 * Builds one n_2 from the name string and ErrorType.baseSection when the companion first loads;
 * type hands back that same stored instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

class AB70657_PinotSpotlightSectionTreatment {
  companion object {
    private val metric: n_2 =
        n_2.a_2("AB70657_PinotSpotlightSectionTreatment")
        .b(listOf(ErrorType.baseSection))
        .a()

    val type: n_2 get() = metric
  }
}
