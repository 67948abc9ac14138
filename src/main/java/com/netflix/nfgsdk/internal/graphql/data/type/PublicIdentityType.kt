/*
 * Exposes one shared schema entry, built from the type name PublicIdentity.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

class PublicIdentityType {
  companion object {
    val publicIdentity: n_2 =
        n_2.a_2("PublicIdentity").a()
  }
}
