/*
 * Holds one optional base, absent when omitted, and gives it value semantics: equality, the hash
 * code and the string form all read only base, so equal bases make equal instances with matching
 * hash codes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PinotCapabilitiesTextButtonWithChevronSectionTreatmentInput(
  val base: Optional<NetflixGames> = Optional.absent(),

) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PinotCapabilitiesTextButtonWithChevronSectionTreatmentInput) return false
        if (base != other.base) return false

        return true
    }

    override fun hashCode(): Int {
        return base.hashCode()
    }

    override fun toString(): String {
        return "PinotCapabilitiesTextButtonWithChevronSectionTreatmentInput(base=$base)"
    }

}
