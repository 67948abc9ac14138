/*
 * Holds the ObjectType for NGPMessaging_FirebaseConfigNotFoundError; unlike the NGPProgress
 * errors, it implements no interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlayerStateEvent {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPMessaging_FirebaseConfigNotFoundError")
                .build()
    }
}
