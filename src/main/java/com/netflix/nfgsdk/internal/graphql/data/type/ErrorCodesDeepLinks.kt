/*
 * Immutable input holder whose single base field defaults to Optional.Absent, so leaving it out
 * gives an absent value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class ErrorCodesDeepLinks(
    val base: Optional<CapabilitiesBaseInput> = Optional.Absent
) {
    override fun toString(): String = "PinotCapabilitiesTripleWideBoxshotEntityTreatmentInput(base=$base)"
}
