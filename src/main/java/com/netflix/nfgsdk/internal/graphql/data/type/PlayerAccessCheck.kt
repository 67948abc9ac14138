package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlayerAccessCheck {
    companion object {
        /**
         * One of several error objects whose only interface is ErrorOutcome.
         */
        val type: ObjectType = ObjectType.Builder("NGPProgress_SlotConflictError")
                .interfaces(listOf(
                        ErrorOutcome.type))
                .build()
    }
}
