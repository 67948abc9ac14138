/*
 * Declares a custom scalar type that maps the GraphQL Int type to kotlin.Int.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

class IntScalar {
    companion object {
        val intType: com.apollographql.apollo3.api.CustomScalarType =
            com.apollographql.apollo3.api.CustomScalarType(
            "Int",
            "kotlin.Int",
        )
    }
}
