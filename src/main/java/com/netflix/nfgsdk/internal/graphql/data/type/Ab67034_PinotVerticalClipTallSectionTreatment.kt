/*
 * Builds one n_2 when the companion loads, from a name string and ErrorType.baseSection; type
 * returns that instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

class Ab67034_PinotVerticalClipTallSectionTreatment {
  companion object {
    /**
     * The name string starts with lowercase ab, so it differs from the class name.
     */
    private val metric: n_2 =
        n_2.a_2("ab67034_PinotVerticalClipTallSectionTreatment")
        .b(listOf(ErrorType.baseSection))
        .a()

    val type: n_2 get() = metric
  }
}
