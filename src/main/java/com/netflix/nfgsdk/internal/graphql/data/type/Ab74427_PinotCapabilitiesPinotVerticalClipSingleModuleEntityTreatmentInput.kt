/*
 * Carries two optional input fields that each default to Optional.Absent, so a caller sets only
 * the ones it needs.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Both wrapped types are nullable, so Optional.Present(null) is a separate value from Absent,
 * which leaves the field out altogether.
 */
data class Ab74427_PinotCapabilitiesPinotVerticalClipSingleModuleEntityTreatmentInput(
    val base: Optional<AB_CapabilitiesBaseInput?> = Optional.Absent,
    val capabilitiesByButton: Optional<EngagementType?> = Optional.Absent,
) {
    /**
     * The three joined literals give Name(base=..., capabilitiesByButton=...), the same shape the
     * single-line toString in the sibling Input classes produces.
     */
    override fun toString(): String =
        "Ab74427_PinotCapabilitiesPinotVerticalClipSingleModuleEntityTreatmentInput(base=$base," +
        " " +
        "capabilitiesByButton=$capabilitiesByButton)"
}
