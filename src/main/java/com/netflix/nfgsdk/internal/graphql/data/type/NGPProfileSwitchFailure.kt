/*
 * Holds only a companion type built from the name "NGPProfileSwitchFailure".
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

class NGPProfileSwitchFailure {
  companion object {
    val type: n_2 = n_2.a_2("NGPProfileSwitchFailure").a()
  }
}
