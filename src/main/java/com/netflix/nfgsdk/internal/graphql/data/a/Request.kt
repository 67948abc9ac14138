/*
 * Pairs the ErrorOutcome interface, which Data and JsonSerializer list first in their implements,
 * with a nested ID scalar mapped to kotlin.String.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CustomScalarType
import com.apollographql.apollo3.api.InterfaceType

public class Request {
  public class ResourceLocationType {
    public companion object {
      public val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
    }
  }

  public companion object {
    public val type: InterfaceType = InterfaceType(
      name = "ErrorOutcome"
    )
  }
}
