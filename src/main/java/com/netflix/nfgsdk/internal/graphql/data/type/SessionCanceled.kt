/*
 * Holds a single companion-level type value created from a schema-name string.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

class SessionCanceled {
  companion object {
    val type: n_2 = n_2.a_2("NGPStat_SubmitStatValueAsIntSuccess").a()
  }
}
