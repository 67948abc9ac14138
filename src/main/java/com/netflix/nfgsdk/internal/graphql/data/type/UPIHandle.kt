/*
 * Holds one shared schema type value named UPIHandle, built once through n_2.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

public class UPIHandle {
  public companion object {
    public val type: n_2 = n_2.a_2("UPIHandle").a()
  }
}
