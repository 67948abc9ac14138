/*
 * Builds one n_2 from the name string plus AppStateType.type and PinotTrackableType.type(), read
 * in that order; type returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

class PinotNavigateToAppStoreSheetAction {
  companion object {
    private val metric: n_2 =
        n_2.a_2("PinotNavigateToAppStoreSheetAction")
        .b(listOf(AppStateType.type, PinotTrackableType.type()))
        .a()

    val type: n_2 get() = metric
  }
}
