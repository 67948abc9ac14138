/*
 * Wraps an optional base input for the downloads header treatment, and equality, hashing and
 * printing all depend on that single field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PinotCapabilitiesDownloadsForYouHeaderEntityTreatmentInput(
    val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput> = Optional.Absent
) {
    /**
     * Two instances left at the default Absent are equal, because Absent is a single shared
     * object.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PinotCapabilitiesDownloadsForYouHeaderEntityTreatmentInput) return false

        if (base != other.base) return false

        return true
    }

    override fun hashCode(): Int {
        return base.hashCode()
    }

    override fun toString(): String {
        return "PinotCapabilitiesDownloadsForYouHeaderEntityTreatmentInput(" +
                "base=$base)"
    }
}
