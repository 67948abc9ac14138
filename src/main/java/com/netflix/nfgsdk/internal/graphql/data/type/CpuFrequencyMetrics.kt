/*
 * Wraps one optional base input that defaults to Optional.Absent; equality and hashing use only
 * base, and toString prints base under its own label string.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class CpuFrequencyMetrics(
    public val base: Optional<BaseTreatmentInput> = Optional.Absent,
) {
    override fun toString(): String =
        "AB74220_PinotCapabilitiesPostPlayLogoEntityTreatmentInput(base=$base)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CpuFrequencyMetrics) return false
        if (base != other.base) return false

        return true
    }

    override fun hashCode(): Int = base.hashCode()
}
