/*
 * Stores a definition built once from a fixed name; metric returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

public class LoggerInitialized {
  public companion object {
    private val definition: n_2 = n_2.a_2("NGPInGameConfig").a()

    public fun metric(): n_2 = definition
  }
}
