/*
 * Holds a single definition built at load from a fixed name; metric returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

public class LoggingEnvelope {
  public companion object {
    private val definition: n_2 = n_2.a_2("NGPFriendship_Recommendation").a()

    public fun metric(): n_2 = definition
  }
}
