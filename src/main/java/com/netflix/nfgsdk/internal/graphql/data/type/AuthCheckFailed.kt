/*
 * Groups the NGPPlayer_ProfileIconOutcome name with two member types, from
 * AchievementShowNotification and AppStateChanged.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import schema.CompositeType

class AuthCheckFailed {
    companion object {
        val type: CompositeType = CompositeType("NGPPlayer_ProfileIconOutcome", AchievementShowNotification.type, AppStateChanged.type)
    }
}
