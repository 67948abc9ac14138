/*
 * Builds its single type value once, at class initialization, from its own name and the same three
 * inputs PinotNavigateToGameUpdateAction reads.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

public class PinotNavigateToVerticalVideoFeedAction {
  public companion object {
    public val type: n_2 = n_2.a_2(
        "PinotNavigateToVerticalVideoFeedAction"
        )
        .b(listOf(AppStateType.type, PinotTrackableType.type(),
            SubmitStatRecordResult.getMetric()))
        .a()
  }
}
