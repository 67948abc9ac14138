/*
 * Carries a single optional base that defaults to absent, and defines equality, the hash code and
 * the string form from that field only, so instances with equal base compare equal and hash
 * identically.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PinotCapabilitiesStandardEpisodicEntityTreatmentInput(
  val base: Optional<EntityTreatmentBaseInput> = Optional.absent(),

) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PinotCapabilitiesStandardEpisodicEntityTreatmentInput) return false
        if (base != other.base) return false

        return true
    }

    override fun hashCode(): Int {
        return base.hashCode()
    }

    override fun toString(): String {
        return "PinotCapabilitiesStandardEpisodicEntityTreatmentInput(base=$base)"
    }

}
