/*
 * Maps the GraphQL Boolean scalar to kotlin.Boolean as a CustomScalarType descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CustomScalarType

public class ParseError {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
  }
}
