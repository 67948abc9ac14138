/*
 * Exposes one type value, built once from its schema name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

class Session {
  companion object {
    val type: n_2 = n_2.a_2("NGPStat_StatValueSuccess").a()
  }
}
