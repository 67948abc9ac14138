/*
 * Carries an optional base input for the small boxshot treatment, and all value methods use only
 * that field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PinotCapabilitiesEclipseSmallBoxshotEntityTreatmentInput(
    val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput> = Optional.Absent
) {
    /**
     * An instance equals only another instance of this exact class with an equal base, never a
     * sibling class with the same base.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PinotCapabilitiesEclipseSmallBoxshotEntityTreatmentInput) return false

        if (base != other.base) return false

        return true
    }

    override fun hashCode(): Int {
        return base.hashCode()
    }

    override fun toString(): String {
        return "PinotCapabilitiesEclipseSmallBoxshotEntityTreatmentInput(" +
                "base=$base)"
    }
}
