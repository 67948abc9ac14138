/*
 * Declares PinotAwardsBillboardEntityTreatment as an object type with six interfaces; the first
 * two come from method calls on CloudSaveRequestStatus and CloudSaveWriteType when the companion
 * initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class BlockStatusAsync {
    companion object {
        val type: ObjectType = ObjectType.Builder("PinotAwardsBillboardEntityTreatment").interfaces(listOf(CloudSaveRequestStatus.diff(), CloudSaveWriteType.putMetric(), NotificationSource.type, PinotBillboardInterface.type, PinotAwardsInterface.type, ShareModalConfig.type)).build()
    }
}
