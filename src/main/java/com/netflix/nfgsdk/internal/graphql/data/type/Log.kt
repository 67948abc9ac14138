/*
 * Keeps a definition built from a fixed name alone; metric returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

public class Log {
  public companion object {
    private val definition: n_2 = n_2.a_2("NGPSocial_Evidence").a()

    public fun metric(): n_2 = definition
  }
}
