/*
 * Builds the Apollo ObjectType "NGPMessaging_NotificationsConfiguration" once, when the companion
 * class loads, and type returns that same instance on every read.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GetPlayerIdentitiesResponse {
    companion object {
        private val notificationsConfiguration: ObjectType = ObjectType.Builder("NGPMessaging_NotificationsConfiguration").build()

        val type: ObjectType
            get() {
                return notificationsConfiguration
            }
    }
}
