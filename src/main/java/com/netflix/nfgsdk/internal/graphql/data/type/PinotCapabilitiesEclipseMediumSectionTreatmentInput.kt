/*
 * Wraps an optional NetflixGames value as base, and derives equality, hash and printed form from
 * it alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PinotCapabilitiesEclipseMediumSectionTreatmentInput(
    val base: Optional<NetflixGames> = Optional.Absent
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PinotCapabilitiesEclipseMediumSectionTreatmentInput) return false

        if (base != other.base) return false

        return true
    }

    /**
     * The hash equals base's hash, so equal instances hash alike, as hash-based collections
     * require.
     */
    override fun hashCode(): Int {
        return base.hashCode()
    }

    override fun toString(): String {
        return "PinotCapabilitiesEclipseMediumSectionTreatmentInput(" +
                "base=$base)"
    }
}
