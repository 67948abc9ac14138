/*
 * Declares the interface-free Apollo object type NGPLeaderboard_NotFoundError, which
 * PushNotificationResolved.type also uses.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PushNotificationReceived {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("NGPLeaderboard_NotFoundError").build()
    }
}
