/*
 * Holds one definition made from just a fixed name; metric returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

public class Logger {
  public companion object {
    private val definition: n_2 = n_2.a_2("ContextualSynopsis").a()

    public fun metric(): n_2 = definition
  }
}
