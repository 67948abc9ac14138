/*
 * Holds the ObjectType for NGPProgress_SnapshotChecksumError, whose single interface is
 * ErrorOutcome.type, like the other NGPProgress error types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlayerAccessCheckError {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPProgress_SnapshotChecksumError")
                .interfaces(listOf(
                        ErrorOutcome.type))
                .build()
    }
}
