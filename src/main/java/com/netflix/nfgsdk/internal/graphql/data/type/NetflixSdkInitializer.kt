/*
 * Exposes one shared n_2 value for the name PinotCommonArtworkEpisodicEntityTreatment, set once
 * when the companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

class NetflixSdkInitializer {
    companion object {
        /**
         * Five entries are passed in the order written; CloudSaveWriteType contributes through a
         * call instead of a type field.
         */
        val type: n_2 = n_2.a_2("PinotCommonArtworkEpisodicEntityTreatment")
            .b(
                listOf(
                    CloudSaveWriteType.putMetric(),
                    PlayerStatus.type,
                    ArtworkEntityTreatmentInterface.type,
                    EpisodicEntityTreatmentInterface.type,
                    ShareModalConfig.type
                )
            )
            .a()
    }
}
