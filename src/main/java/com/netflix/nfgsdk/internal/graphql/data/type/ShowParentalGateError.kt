/*
 * Holds a single companion-level type value created from a schema name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

class ShowParentalGateError {
  companion object {
    val type: n_2 = n_2.a_2("NGPSdkConfig").a()
  }
}
