/*
 * Declares the interface-free Apollo object type NGPLeaderboard_VersionNotFoundError, which
 * PushNotificationResolved.type also uses.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PushServiceInitialized {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("NGPLeaderboard_VersionNotFoundError").build()
    }
}
