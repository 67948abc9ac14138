/*
 * Builds one n_2 value from the name NGPAccessDeniedError through a_2 and a, and getType returns
 * that instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

class MaturityLevel {
  public companion object {
    private val accessDenied: n_2 =
        n_2.a_2("NGPAccessDeniedError").a()

    public fun getType(): n_2 = accessDenied
  }
}
