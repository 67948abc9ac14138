/*
 * Holds two optional inputs, base and capabilitiesByButton, each defaulting to Optional.Absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesMultiTitleBillboardEntityTreatmentInput(
    val base: Optional<AB_CapabilitiesBaseInput?> = Optional.Absent,
    val capabilitiesByButton: Optional<EngagementType?> = Optional.Absent,
) {
    /**
     * Gives the same text shape as the Ab74427 input, so the only difference in output is the
     * class name.
     */
    override fun toString(): String = "PinotCapabilitiesMultiTitleBillboardEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
}
