/*
 * Builds the Apollo ObjectType "NGPMessaging_FirebaseProjectInfo" once, when the companion loads,
 * and type returns that same instance every time.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class LeaderboardEventStarted {
    companion object {
        private val projectInfo: ObjectType = ObjectType.Builder("NGPMessaging_FirebaseProjectInfo").build()

        val type: ObjectType
            get() {
                return projectInfo
            }
    }
}
