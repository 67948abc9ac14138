/*
 * Builds the Apollo ObjectType "NGPAccess" with PlayerInterface.type as its one interface, read at
 * companion load so PlayerInterface's companion initialises first; type returns the result.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class JsonSerializer {
    companion object {
        private val ngpAccess: ObjectType =
            ObjectType.Builder("NGPAccess").interfaces(listOf(PlayerInterface.type)).build()

        val type: ObjectType
            get() {
                return ngpAccess
            }
    }
}
