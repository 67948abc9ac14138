/*
 * Keeps one definition made at companion load from a fixed name and a single value; metric returns
 * it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

public class LeaderboardsApi {
  public companion object {
    private val definition: n_2 = n_2.a_2("PinotSuggestionEntityTreatment")
        .b(listOf(CloudSaveWriteType.putMetric())).a()

    public fun metric(): n_2 = definition
  }
}
