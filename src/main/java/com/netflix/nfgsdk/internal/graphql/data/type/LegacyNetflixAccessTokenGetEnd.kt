/*
 * Stores a definition built at companion load from a fixed name and one value; metric always
 * returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

public class LegacyNetflixAccessTokenGetEnd {
  public companion object {
    private val definition: n_2 =
        n_2.a_2("NGPProgress_SizeLimitExceededError")
        .b(listOf(ErrorOutcome.type)).a()

    public fun metric(): n_2 = definition
  }
}
