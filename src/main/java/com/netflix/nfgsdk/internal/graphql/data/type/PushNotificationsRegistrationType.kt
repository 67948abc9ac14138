/*
 * Declares the Apollo object type NGPAchievement_ArchivedAchievementError with no interfaces,
 * built once and shared.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PushNotificationsRegistrationType {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("NGPAchievement_ArchivedAchievementError").build()
    }
}
