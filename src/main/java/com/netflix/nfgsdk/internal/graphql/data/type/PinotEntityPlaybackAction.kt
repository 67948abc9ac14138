/*
 * Defines the "PinotEntityPlaybackAction" descriptor from a three-entry list; one entry comes from
 * calling type() rather than reading a property.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

public class PinotEntityPlaybackAction {
  public companion object {
    public val type: n_2 = n_2.a_2("PinotEntityPlaybackAction")
        .b(listOf(
            AppStateType.type,
            PinotTrackableType.type(),
            SubmitStatRecordResult.getMetric()
        )).a()
  }
}
