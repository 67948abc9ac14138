/*
 * Builds one n_2 value from this type's name plus the AppStateType and PinotTrackableType entries,
 * and hands it out through spec().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

class AB74220_PinotPostPlayWatchCreditsAction {
  companion object {
    /**
     * The companion initializes this once, so every spec() call returns the same instance rather
     * than rebuilding it.
     */
    private val value: n_2 = n_2.a_2("AB74220_PinotPostPlayWatchCreditsAction").b(listOf(
         AppStateType.type, PinotTrackableType.type()
    )).a()

    fun spec(): n_2 = value
  }
}
