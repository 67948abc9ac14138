/*
 * Declares NGPSocial_AcknowledgeNotificationError as an object type whose one interface is read
 * from BridgeMessageReceived, so that companion initializes first.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class BridgeMessageSent {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPSocial_AcknowledgeNotificationError").interfaces(listOf(BridgeMessageReceived.type)).build()
    }
}
