/*
 * Builds one definition at companion load from a fixed name and two values; metric returns it each
 * time.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

public class Location {
  public companion object {
    private val definition: n_2 = n_2.a_2("PinotNavigateToNetflixAppAction")
        .b(listOf(AppStateType.type, PinotTrackableType.type())).a()

    public fun metric(): n_2 = definition
  }
}
