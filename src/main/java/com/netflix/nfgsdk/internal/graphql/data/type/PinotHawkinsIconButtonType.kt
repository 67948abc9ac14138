/*
 * Builds a schema object type with no interfaces once, and type() returns that shared instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotHawkinsIconButtonType {
    companion object {
        private val definition = ObjectType.Builder("AB74220_PinotHawkinsIconButton")
            .build()

        fun type(): ObjectType = definition
    }
}
