package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Absent omits base from the input; Optional.Present(null) sends an explicit null.
 */
data class CrexPinotCapabilitiesSuggestionEntityTreatmentInput(
    val base: Optional<PinotCapabilitiesSuggestionEntityTreatmentBaseInput> = Optional.Absent
) {
    // Keeps the schema's input type name in the printed form
    override fun toString(): String = "CREX_PinotCapabilitiesSuggestionEntityTreatmentInput(base=$base)"
}
