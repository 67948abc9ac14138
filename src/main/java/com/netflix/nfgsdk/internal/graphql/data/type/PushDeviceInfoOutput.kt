/*
 * Builds one n_2 from the name string alone, without b; type returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

class PushDeviceInfoOutput {
  companion object {
    private val metric: n_2 =
        n_2.a_2("PushDeviceInfoOutput").a()

    val type: n_2 get() = metric
  }
}
