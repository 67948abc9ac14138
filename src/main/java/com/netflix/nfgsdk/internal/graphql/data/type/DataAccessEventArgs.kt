/*
 * Maps the GraphQL custom scalar JSON to the Kotlin type kotlin.Any for Apollo.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CustomScalarType

public class DataAccessEventArgs {
    public companion object {
        public val type: CustomScalarType = CustomScalarType(
                "JSON",
                "kotlin.Any"
        )
    }
}
