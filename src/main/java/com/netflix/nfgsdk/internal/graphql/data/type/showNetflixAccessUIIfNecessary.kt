/*
 * Holds one n_2 value named "PinotNavigateToEpisodesPageAction", built from three values taken
 * from other companions, so reading it first initialises those companions.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

public class showNetflixAccessUIIfNecessary {
  public companion object set {
    public val pinotNavigateToEpisodesPageAction: n_2 =
        n_2.a_2("PinotNavigateToEpisodesPageAction")
        .b(listOf(AppStateType.type, PinotTrackableType.type(),
            SubmitStatRecordResult.CompositeMetrics.getMetric())).a()
  }
}
