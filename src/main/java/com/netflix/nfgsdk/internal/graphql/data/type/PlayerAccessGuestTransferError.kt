package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlayerAccessGuestTransferError {
    companion object {
        /**
         * Holds the schema's public user object, which implements only Node.
         */
        val type: ObjectType = ObjectType.Builder("NGPPublicUser")
                .interfaces(listOf(
                        Node.set))
                .build()
    }
}
