/*
 * Exposes one companion-held type value built from a fixed schema name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

class SignInFailed {
  companion object {
    val type: n_2 = n_2.a_2("NGPSignupCopyLinkMode").a()
  }
}
