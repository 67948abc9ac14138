/*
 * Builds a type value named NGPProfileSwitchSuccess and passes no type list.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

class GamerProfileIdAccess {
  companion object {
    val type: n_2 = n_2.a_2("NGPProfileSwitchSuccess").a()
  }
}
