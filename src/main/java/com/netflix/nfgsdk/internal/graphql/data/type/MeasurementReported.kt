/*
 * Builds one n_2 value from the name NGPLeaderboard_EntryNotFoundError through a_2 and a, and
 * getType returns that instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

class MeasurementReported {
  public companion object {
    private val entryNotFound: n_2 =
        n_2.a_2("NGPLeaderboard_EntryNotFoundError").a()

    public fun getType(): n_2 = entryNotFound
  }
}
