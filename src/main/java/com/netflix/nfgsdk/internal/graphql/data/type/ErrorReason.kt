/*
 * Input holder with two Optional fields, base and capabilitiesByButton, each Absent by default;
 * toString reports a Pinot input name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class ErrorReason(
    val base: Optional<CapabilitiesBaseInput> = Optional.Absent,
    val capabilitiesByButton: Optional<EngagementType> = Optional.Absent
) {
    override fun toString(): String = "PinotCapabilitiesCloudAppIconBillboardEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
}
