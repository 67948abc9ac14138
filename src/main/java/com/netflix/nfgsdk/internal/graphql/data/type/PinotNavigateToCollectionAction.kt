package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

class PinotNavigateToCollectionAction {
  companion object {
    /**
     * Reading AppStateType.type and PinotTrackableType.type() here forces both companions to
     * initialise first.
     */
    private val metric: n_2 =
        n_2.a_2("PinotNavigateToCollectionAction")
        .b(listOf(AppStateType.type, PinotTrackableType.type()))
        .a()

    /**
     * Returns the one instance built when this companion initialised.
     */
    val type: n_2 get() = metric
  }
}
