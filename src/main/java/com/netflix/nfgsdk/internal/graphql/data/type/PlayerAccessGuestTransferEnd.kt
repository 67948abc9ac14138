/*
 * Holds the ObjectType for NGPProgress_SlotNotFoundError; like the other NGPProgress error types,
 * its only interface is ErrorOutcome.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlayerAccessGuestTransferEnd {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPProgress_SlotNotFoundError")
                .interfaces(listOf(
                        ErrorOutcome.type))
                .build()
    }
}
