/*
 * Holds the ObjectType for PinotPostPlayPreviewTileEntityTreatment, implementing
 * CloudSaveWriteType.putMetric(), NotificationSource.type and ShareModalConfig.type, resolved when
 * the companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlayerTransferInfo {
    companion object {
        val type: ObjectType = ObjectType.Builder("PinotPostPlayPreviewTileEntityTreatment")
                .interfaces(listOf(
                        CloudSaveWriteType.putMetric(),
                        NotificationSource.type,
                        ShareModalConfig.type))
                .build()
    }
}
