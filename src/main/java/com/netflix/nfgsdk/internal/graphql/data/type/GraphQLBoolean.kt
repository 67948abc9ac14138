/*
 * Pairs the GraphQL scalar Boolean with kotlin.Boolean in one Apollo CustomScalarType, built once
 * and returned by type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CustomScalarType as CompiledScalarType

class GraphQLBoolean {
  companion object {
    private val metric: CompiledScalarType = CompiledScalarType("Boolean", "kotlin.Boolean")

    val type: CompiledScalarType get() = metric
  }
}
