/*
 * Carries two optional inputs, base and capabilitiesByButton, each defaulting to Optional.Absent;
 * the hand-written toString, equals and hashCode all take both fields into account.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class ControllerCharacteristics(
    public val base: Optional<BaseTreatmentInput> = Optional.Absent,
    public val capabilitiesByButton: Optional<EngagementType> = Optional.Absent,
) {
    override fun toString(): String =
        "PinotCapabilitiesBoxshotDestinationEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ControllerCharacteristics) return false
        if (base != other.base) return false
        if (capabilitiesByButton != other.capabilitiesByButton) return false

        return true
    }

    /**
     * Combines the two hashes as 31 * base + capabilitiesByButton, so hashes 2 and 5 give 67 while
     * the swapped pair gives 157.
     */
    override fun hashCode(): Int {
        var result = base.hashCode()
        result = 31 * result + capabilitiesByButton.hashCode()
        return result
    }
}
