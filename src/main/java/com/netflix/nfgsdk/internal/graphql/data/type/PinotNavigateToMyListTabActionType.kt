/*
 * Declares a schema object type that implements two interfaces, built once when the companion
 * starts, and type() returns that instance. Reading PinotTrackableType.type() during this build
 * initializes that companion first.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotNavigateToMyListTabActionType {
    companion object {
        private val definition = ObjectType.Builder("PinotNavigateToMyListTabAction")
            .interfaces(
                listOf(
                    AppStateType.type,
                    PinotTrackableType.type()
                )
            )
            .build()

        fun type(): ObjectType = definition
    }
}
