/*
 * Builds the Apollo ObjectType "NGPCurrentPlayer" with PlayerInterface.type as its only interface,
 * the same one NGPAccess declares, once at companion load; type returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class KidsMode {
    companion object {
        private val currentPlayer: ObjectType = ObjectType.Builder("NGPCurrentPlayer").interfaces(listOf(PlayerInterface.type)).build()

        val type: ObjectType
            get() {
                return currentPlayer
            }
    }
}
