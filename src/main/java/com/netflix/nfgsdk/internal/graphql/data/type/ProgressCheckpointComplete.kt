/*
 * Builds, once per companion initialization, the Apollo object type
 * PinotMessagingNavigateToHomepageAction, implementing AppStateType.type and the result of
 * PinotTrackableType.type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class ProgressCheckpointComplete {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("PinotMessagingNavigateToHomepageAction")
            .interfaces(listOf(AppStateType.type, PinotTrackableType.type()))
            .build()
    }
}
