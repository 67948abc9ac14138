/*
 * Declares the Apollo object type NGPStat_StatValueNotFoundError with no interfaces, built once
 * and shared.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class RegisterForPushNotificationsEnded {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("NGPStat_StatValueNotFoundError").build()
    }
}
