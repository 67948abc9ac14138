/*
 * Builds once a value named PinotExtraSmallSectionTreatment from a one-element list holding
 * ErrorType.baseSection, and returns that same value from definition().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

class PinotExtraSmallSectionTreatment {
  companion object Accessor {
    private val treatment: n_2 = n_2.a_2("PinotExtraSmallSectionTreatment").b(listOf(ErrorType.baseSection)).a()

    fun definition(): n_2 = treatment
  }
}
