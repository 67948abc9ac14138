package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

public class showParentalGateModal {
  public companion object diff {
    /**
     * Building this value first initialises the AppStateType and PinotTrackableType companion
     * objects.
     */
    public val pinotNavigateToGamesPageAction: n_2 =
        n_2.a_2("PinotNavigateToGamesPageAction")
        .b(listOf(AppStateType.type, PinotTrackableType.type())).a()
  }
}
