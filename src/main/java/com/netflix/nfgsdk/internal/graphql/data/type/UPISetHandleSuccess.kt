/*
 * Defines the "UPISetHandleSuccess" descriptor from its name alone, with no list.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

public class UPISetHandleSuccess {
  public companion object {
    public val type: n_2 = n_2.a_2("UPISetHandleSuccess").a()
  }
}
