package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

class ContentAdvisory {
  companion object {
    /**
     * AdvisoryType.getType() alone goes to b, so that companion initialises first.
     */
    private val metric: n_2 =
        n_2.a_2("ContentAdvisory")
        .b(listOf(AdvisoryType.getType()))
        .a()

    val type: n_2 get() = metric
  }
}
