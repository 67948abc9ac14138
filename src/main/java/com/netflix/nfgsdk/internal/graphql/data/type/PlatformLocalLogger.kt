package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Absent leaves base out of the input entirely; Present(null) sends null.
 */
data class PlatformLocalLogger(
  val base: Optional<JsonEnumArray> = Optional.Absent
) {
  // Reports the schema input type's name instead of the class name
  override fun toString(): String = "IrmaCapabilitiesSuggestionEntityTreatmentInput(base=$base)"
}
