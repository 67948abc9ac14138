/*
 * Builds one Apollo ObjectType named PinotSendToMobileDeviceAction implementing AppStateType.type
 * and PinotTrackableType.type(), returned by set and, through forwarding, by
 * diff.CompositeMetrics.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object showAchievementsPanel {
    /**
     * type PinotSendToMobileDeviceAction
     */
    private val getMetric: ObjectType = ObjectType.Builder("PinotSendToMobileDeviceAction")
        .interfaces(
          listOf(AppStateType.type,
          PinotTrackableType.type()
        ))
        .build()

    fun set(): ObjectType {
        return getMetric
    }

    object diff {
        fun CompositeMetrics(): ObjectType {
            return com.netflix.nfgsdk.internal.graphql.data.type.showAchievementsPanel.set()
        }
    }
}
