/*
 * Builds the Apollo ObjectType "NGPMessaging_FirebaseClientInfo" once, when the companion loads,
 * and type returns that same instance on every read.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GetPlayerAuthCode {
    companion object {
        private val firebaseClientInfo: ObjectType = ObjectType.Builder("NGPMessaging_FirebaseClientInfo").build()

        val type: ObjectType
            get() {
                return firebaseClientInfo
            }
    }
}
