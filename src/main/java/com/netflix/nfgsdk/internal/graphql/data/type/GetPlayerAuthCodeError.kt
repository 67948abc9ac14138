/*
 * Builds the Apollo ObjectType "NGPMessaging_FirebaseConfig" once; LeaderboardEventCompleted reads
 * this type as one member when it builds its own descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GetPlayerAuthCodeError {
    companion object {
        private val firebaseConfig: ObjectType = ObjectType.Builder("NGPMessaging_FirebaseConfig").build()

        val type: ObjectType
            get() {
                return firebaseConfig
            }
    }
}
