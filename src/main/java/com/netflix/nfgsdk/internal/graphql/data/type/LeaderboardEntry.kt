/*
 * Builds the Apollo ObjectType "PinotStandardBillboardEntityTreatment" with eight interfaces in
 * the listed order; two come from diff() and putMetric() calls rather than type properties, and
 * all are evaluated once at companion load.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class LeaderboardEntry {
    companion object {
        private val billboardEntry: ObjectType = ObjectType.Builder("PinotStandardBillboardEntityTreatment").interfaces(listOf(OpenView.type, CloudSaveRequestStatus.diff(), CloudSaveWriteType.putMetric(), NotificationSource.type, PlayerStatus.type, EntityTreatmentInterface.type, DisplayTreatmentInterface.type, ShareModalConfig.type)).build()

        val type: ObjectType
            get() {
                return billboardEntry
            }
    }
}
