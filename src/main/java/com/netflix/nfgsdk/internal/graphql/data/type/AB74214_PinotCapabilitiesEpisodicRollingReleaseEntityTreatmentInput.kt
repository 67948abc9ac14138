/*
 * Holds one optional base input for a treatment, with equality, hashing and printing by content
 * rather than by identity.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class AB74214_PinotCapabilitiesEpisodicRollingReleaseEntityTreatmentInput(
    val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput> = Optional.Absent
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AB74214_PinotCapabilitiesEpisodicRollingReleaseEntityTreatmentInput) return false

        if (base != other.base) return false

        return true
    }

    /**
     * The hash is just the hash of base, which keeps it consistent with equals, since equals also
     * compares only base.
     */
    override fun hashCode(): Int {
        return base.hashCode()
    }

    override fun toString(): String {
        return "AB74214_PinotCapabilitiesEpisodicRollingReleaseEntityTreatmentInput(" +
                "base=$base)"
    }
}
