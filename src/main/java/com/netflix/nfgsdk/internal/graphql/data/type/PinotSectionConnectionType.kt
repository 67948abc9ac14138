/*
 * Builds a schema object type with no interfaces once, and type() returns that same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotSectionConnectionType {
    companion object {
        private val definition = ObjectType.Builder("PinotSectionConnection")
            .build()

        fun type(): ObjectType = definition
    }
}
