/*
 * Builds the PinotTrackable interface type once, and type() returns that instance, which
 * PinotNavigateToMyListTabActionType lists among its interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class PinotTrackableType {
    companion object {
        private val definition = InterfaceType.Builder("PinotTrackable")
            .build()

        fun type(): InterfaceType = definition
    }
}
