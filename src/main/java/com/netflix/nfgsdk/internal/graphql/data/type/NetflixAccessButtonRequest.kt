/*
 * Builds one n_2 value from the name NGPProgress_SaveSlotSuccess through a_2 and a when the
 * companion loads, and getType returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

class NetflixAccessButtonRequest {
  public companion object {
    private val saveSlotSuccess: n_2 =
        n_2.a_2("NGPProgress_SaveSlotSuccess").a()

    public fun getType(): n_2 = saveSlotSuccess
  }
}
