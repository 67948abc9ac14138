/*
 * Carries a single optional base, absent unless passed, and defines equality, the hash code and
 * the string form over that field alone, so two instances with equal base compare equal and share
 * a hash code.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PinotCapabilitiesDoubleWideBoxshotEntityTreatmentInput(
  val base: Optional<EntityTreatmentBaseInput> = Optional.absent(),

) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PinotCapabilitiesDoubleWideBoxshotEntityTreatmentInput) return false
        if (base != other.base) return false

        return true
    }

    override fun hashCode(): Int {
        return base.hashCode()
    }

    override fun toString(): String {
        return "PinotCapabilitiesDoubleWideBoxshotEntityTreatmentInput(base=$base)"
    }

}
