/*
 * Input object with three optional fields, each defaulting to Optional.absent(); base nests an
 * EntityTreatmentBaseInput, and toString prints the
 * PinotCapabilitiesStandardEducationEntityTreatmentInput name instead of the class name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class NetflixGamesCompanion(
    val base: Optional<EntityTreatmentBaseInput> = Optional.absent(),
    val capabilitiesByButton: Optional<EngagementType> = Optional.absent(),
    val maxTotalButtons: Optional<Int> = Optional.absent(),
) {
    override fun toString() =
        "PinotCapabilitiesStandardEducationEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton, maxTotalButtons=$maxTotalButtons)"
}
