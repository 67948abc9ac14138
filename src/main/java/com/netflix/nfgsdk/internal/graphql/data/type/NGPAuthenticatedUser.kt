package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

public class NGPAuthenticatedUser {
  public companion object {
    /**
     * Evaluated once, when the class initializes, along with Node's value.
     */
    public val type: n_2 = n_2.a_2(
        "NGPAuthenticatedUser"
        )
        .b(listOf(Node.set))
        .a()
  }
}
