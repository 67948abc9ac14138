/*
 * Holds a single optional base input, which defaults to Optional.Absent rather than null; equals
 * and hashCode depend only on base, so two instances with equal base values compare equal.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class ContextListener(
    public val base: Optional<BaseTreatmentInput> = Optional.Absent,
) {
    override fun toString(): String =
        "PinotCapabilitiesCommonArtworkEpisodicEntityTreatmentInput(base=$base)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContextListener) return false
        if (base != other.base) return false

        return true
    }

    override fun hashCode(): Int = base.hashCode()
}
