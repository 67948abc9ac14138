/*
 * Holds an argument definition named input and the ObjectType for NGPPlayer, whose only interface
 * is Node.set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class PreferredLanguageReset {
    companion object {
        val input: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

        val type: ObjectType = ObjectType.Builder("NGPPlayer")
                .interfaces(listOf(
                        Node.set,
                ))
                .build()
    }
}
