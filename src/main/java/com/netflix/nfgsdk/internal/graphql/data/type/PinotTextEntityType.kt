/*
 * Creates a schema object type with no interfaces a single time, and type() hands back that
 * instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotTextEntityType {
    companion object {
        private val definition = ObjectType.Builder("PinotTextEntity")
            .build()

        fun type(): ObjectType = definition
    }
}
