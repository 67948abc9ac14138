/*
 * Defines the Apollo object type NGPPublicUserLookupError once in the companion, and
 * RequestPlayerAccess passes this constant into its NGPPublicUserOutcome value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class RequestPlayerAccessEnd {
    public companion object {
        /**
         * Declares ErrorOutcome.type as its single interface.
         */
        public val type: ObjectType = ObjectType.Builder("NGPPublicUserLookupError")
            .interfaces(listOf(ErrorOutcome.type))
            .build()
    }
}
