/*
 * Wraps an optional NetflixGames value as base, and equality, hashing and printing depend solely
 * on it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PinotCapabilitiesEclipseSmallSectionTreatmentInput(
    val base: Optional<NetflixGames> = Optional.Absent
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PinotCapabilitiesEclipseSmallSectionTreatmentInput) return false

        if (base != other.base) return false

        return true
    }

    /**
     * Uses base's hash directly, so the default Absent gives the same hash for every such
     * instance.
     */
    override fun hashCode(): Int {
        return base.hashCode()
    }

    override fun toString(): String {
        return "PinotCapabilitiesEclipseSmallSectionTreatmentInput(" +
                "base=$base)"
    }
}
