/*
 * Holds a single type value, created once from its schema-name string.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

class ShowShareModalStart {
  companion object {
    val type: n_2 = n_2.a_2("NGPSignupAccountConfirmMode").a()
  }
}
