/*
 * Holds the ObjectType for PinotPausedPlaybackAdEntityTreatment, whose only interface comes from
 * CloudSaveWriteType.putMetric(), called once when the companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlayerAccessEventType {
    companion object {
        val type: ObjectType = ObjectType.Builder("PinotPausedPlaybackAdEntityTreatment")
                .interfaces(listOf(
                        CloudSaveWriteType.putMetric()))
                .build()
    }
}
