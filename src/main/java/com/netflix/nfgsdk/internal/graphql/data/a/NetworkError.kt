/*
 * Declares AlertDialogAction as a GraphQL interface descriptor rather than an object type.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.InterfaceType

public class NetworkError {
  public companion object {
    public val type: InterfaceType = InterfaceType(
      name = "AlertDialogAction"
    )
  }
}
