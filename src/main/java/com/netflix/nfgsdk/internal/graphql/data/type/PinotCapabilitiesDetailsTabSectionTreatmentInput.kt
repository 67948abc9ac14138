/*
 * Wraps one optional base value, absent by default, as an input object with value equality.
 * Equality and the hash code depend only on base, so instances with equal base are interchangeable
 * as map keys.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PinotCapabilitiesDetailsTabSectionTreatmentInput(
  val base: Optional<NetflixGames> = Optional.absent()
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PinotCapabilitiesDetailsTabSectionTreatmentInput) return false
        if (base != other.base) return false

        return true
    }

    override fun hashCode(): Int {
        return base.hashCode()
    }

    override fun toString(): String {
        return "AB71816_PinotCapabilitiesDetailsTabSectionTreatmentInput(base=$base)"
    }
}
