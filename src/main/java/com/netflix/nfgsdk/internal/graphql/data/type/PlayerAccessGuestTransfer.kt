package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlayerAccessGuestTransfer {
    companion object {
        /**
         * Validation error object; shares ErrorOutcome with the other error types.
         */
        val type: ObjectType = ObjectType.Builder("NGPProgress_ValidationError")
                .interfaces(listOf(
                        ErrorOutcome.type))
                .build()
    }
}
