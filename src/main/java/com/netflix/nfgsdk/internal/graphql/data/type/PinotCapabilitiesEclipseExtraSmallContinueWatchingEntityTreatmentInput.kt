/*
 * Holds an optional base input for the extra-small continue-watching treatment, and compares,
 * hashes and prints by that one field instead of by identity.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PinotCapabilitiesEclipseExtraSmallContinueWatchingEntityTreatmentInput(
    val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput> = Optional.Absent
) {
    /**
     * Equality delegates to Optional, so two Present values match only when their wrapped base
     * inputs are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PinotCapabilitiesEclipseExtraSmallContinueWatchingEntityTreatmentInput) return false

        if (base != other.base) return false

        return true
    }

    override fun hashCode(): Int {
        return base.hashCode()
    }

    override fun toString(): String {
        return "PinotCapabilitiesEclipseExtraSmallContinueWatchingEntityTreatmentInput(" +
                "base=$base)"
    }
}
