/*
 * Builds the Apollo ObjectType "PinotStandardContinueGameplayEntityTreatment" with four
 * interfaces, LeaderboardInfo's five minus DisplayTreatmentInterface.type, in the same order, once
 * at companion load.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class LeaderboardOption {
    companion object {
        private val continueGameplay: ObjectType = ObjectType.Builder("PinotStandardContinueGameplayEntityTreatment").interfaces(listOf(CloudSaveWriteType.putMetric(), PlayerStatus.type, EntityTreatmentInterface.type, ShareModalConfig.type)).build()

        val type: ObjectType
            get() {
                return continueGameplay
            }
    }
}
