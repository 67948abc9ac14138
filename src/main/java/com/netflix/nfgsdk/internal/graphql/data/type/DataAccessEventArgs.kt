package com.netflix.nfgsdk.internal.graphql.data.type

import n2.p_2

public class DataAccessEventArgs {
    public companion object {
        /**
         * Both arguments are plain strings: a GraphQL name, then a Kotlin type name.
         */
        public val type: p_2 = p_2(
                "JSON",
                "kotlin.Any"
        )
    }
}
