/*
 * Keeps one definition created from a fixed name only; metric returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

public class LoggerState {
  public companion object {
    private val definition: n_2 = n_2.a_2("Image").a()

    public fun metric(): n_2 = definition
  }
}
