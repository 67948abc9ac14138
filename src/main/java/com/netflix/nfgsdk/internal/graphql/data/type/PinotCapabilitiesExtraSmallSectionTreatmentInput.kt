/*
 * Wraps an optional NetflixGames value as base for the extra-small section treatment, and
 * compares, hashes and prints by that field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PinotCapabilitiesExtraSmallSectionTreatmentInput(
    val base: Optional<NetflixGames> = Optional.Absent
) {
    /**
     * The identity check returns early, and otherwise equality reduces to Optional equality on
     * base.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PinotCapabilitiesExtraSmallSectionTreatmentInput) return false

        if (base != other.base) return false

        return true
    }

    override fun hashCode(): Int {
        return base.hashCode()
    }

    override fun toString(): String {
        return "PinotCapabilitiesExtraSmallSectionTreatmentInput(" +
                "base=$base)"
    }
}
