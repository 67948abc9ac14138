/*
 * Declares the interface-free Apollo object type NGPLeaderboard_NonRecurringError, which
 * PushNotificationResolved.type passes along.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PushNotificationAcknowledged {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("NGPLeaderboard_NonRecurringError").build()
    }
}
