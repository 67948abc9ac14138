package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * base defaults to Absent, which leaves it out of the input rather than sending null.
 */
data class Ab74427PinotCapabilitiesVerticalClipSingleModuleSectionTreatmentInput(
    val base: Optional<NetflixGames> = Optional.Absent
) {
    // Keeps the schema's input type name in the printed form
    override fun toString(): String =
        "Ab74427_PinotCapabilitiesVerticalClipSingleModuleSectionTreatmentInput(base=$base)"
}
