/*
 * Carries two optional inputs, base and capabilitiesByButton, both defaulting to Optional.Absent;
 * equals compares both fields in turn and returns false at the first mismatch.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class CpuMetricsCollector(
    public val base: Optional<BaseTreatmentInput> = Optional.Absent,
    public val capabilitiesByButton: Optional<EngagementType> = Optional.Absent,
) {
    override fun toString(): String =
        "Ab67034_PinotCapabilitiesPinotVerticalClipCardEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CpuMetricsCollector) return false
        if (base != other.base) return false
        if (capabilitiesByButton != other.capabilitiesByButton) return false

        return true
    }

    /**
     * Seeds with base's hash, then multiplies by 31 and adds capabilitiesByButton's hash; for
     * example, hashes 3 and 4 give 97.
     */
    override fun hashCode(): Int {
        var result = base.hashCode()
        result = 31 * result + capabilitiesByButton.hashCode()
        return result
    }
}
