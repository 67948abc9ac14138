/*
 * Wraps a single optional base, absent by default, with equality, a hash code and a string form
 * that all depend on that one field, so instances with equal base compare equal and share a hash
 * code.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PinotCapabilitiesVerticalClipGridSectionTreatmentInput(
  val base: Optional<NetflixGames> = Optional.absent()
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PinotCapabilitiesVerticalClipGridSectionTreatmentInput) return false
        if (base != other.base) return false

        return true
    }

    override fun hashCode(): Int {
        return base.hashCode()
    }

    override fun toString(): String {
        return "Ab67034_PinotCapabilitiesVerticalClipGridSectionTreatmentInput(base=$base)"
    }
}
