/*
 * Apollo descriptor for the GraphQL object type
 * ab74606_PinotPostPlayEnhancedDifferentiationPreviewTileEntityTreatment, which lists four
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * ab74606_PinotPostPlayEnhancedDifferentiationPreviewTileEntityTreatment
 */
public class DeviceBatteryMetrics {
    public companion object {
        /**
         * The interfaces keep the list's order; CloudSaveWriteType.putMetric() is called once when
         * this companion initializes, and the other three entries are companion type values.
         */
        public val type: ObjectType = ObjectType.Builder("ab74606_PinotPostPlayEnhancedDifferentiationPreviewTileEntityTreatment")
                .interfaces(
                    listOf(
                      CloudSaveWriteType.putMetric(),
                      NotificationSource.type,
                      PlayerStatus.type,
                      ShareModalConfig.type,
                    )
                )
                .build()
    }
}
