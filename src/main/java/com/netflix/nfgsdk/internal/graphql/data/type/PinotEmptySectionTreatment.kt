/*
 * Builds one n_2 from the name string and ErrorType.baseSection when the companion loads; type
 * returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

class PinotEmptySectionTreatment {
  companion object {
    private val metric: n_2 =
        n_2.a_2("PinotEmptySectionTreatment")
        .b(listOf(ErrorType.baseSection))
        .a()

    val type: n_2 get() = metric
  }
}
