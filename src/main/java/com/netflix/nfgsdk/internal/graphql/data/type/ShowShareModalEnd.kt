/*
 * Exposes one shared type value built from a fixed schema name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

class ShowShareModalEnd {
  companion object {
    val type: n_2 = n_2.a_2("NGPSSOLoginSuccess").a()
  }
}
