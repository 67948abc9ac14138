/*
 * Holds three optional inputs, each defaulting to Optional.Absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesPreLaunchBillboardEntityTreatmentInput(
    val base: Optional<AB_CapabilitiesBaseInput?> = Optional.Absent,
    val capabilitiesByButton: Optional<EngagementType?> = Optional.Absent,
    val canHandleClientSideTransitionsForLiveEvents: Optional<Boolean?> = Optional.Absent,
) {
    /**
     * Each field prints its Optional wrapper, so an unset field shows up as Absent and not as
     * null.
     */
    override fun toString(): String =
        "PinotCapabilitiesPreLaunchBillboardEntityTreatmentInput(base=$base," +
        " " +
        "capabilitiesByButton=$capabilitiesByButton," +
        " canHandleClientSideTransitionsForLiveEvents=$canHandleClientSideTransitionsForLiveEvents)"
}
