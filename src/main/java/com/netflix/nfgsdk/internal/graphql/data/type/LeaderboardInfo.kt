/*
 * Builds the Apollo ObjectType "PinotStandardCloudAppIconEntityTreatment" with five interfaces, a
 * same-order subset of the eight LeaderboardEntry declares, evaluated once at companion load.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class LeaderboardInfo {
    companion object {
        private val cloudAppIcon: ObjectType = ObjectType.Builder("PinotStandardCloudAppIconEntityTreatment").interfaces(listOf(CloudSaveWriteType.putMetric(), PlayerStatus.type, EntityTreatmentInterface.type, DisplayTreatmentInterface.type, ShareModalConfig.type)).build()

        val type: ObjectType
            get() {
                return cloudAppIcon
            }
    }
}
