/*
 * Holds a B_2 constant built from the string NGPLeaderboard_Outcome and the type fields of
 * LeaderboardFields, PushNotificationReceived, PushNotificationAcknowledged and
 * PushServiceInitialized.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import n2.B_2

public class PushNotificationResolved {
    public companion object {
        public val type: B_2 = B_2("NGPLeaderboard_Outcome", LeaderboardFields.type, PushNotificationReceived.type,
                PushNotificationAcknowledged.type, PushServiceInitialized.type)
    }
}
