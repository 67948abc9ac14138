/*
 * Holds a single shared type value created from a schema name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

class SignInSucceeded {
  companion object {
    val type: n_2 = n_2.a_2("NGPSignupMembershipActiveMode").a()
  }
}
