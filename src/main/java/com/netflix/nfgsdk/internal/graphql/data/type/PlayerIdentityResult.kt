package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Each field defaults to Absent, so an empty constructor call sends an empty input object.
 */
data class PlayerIdentityResult(
  val base: Optional<JsonEnumArray> = Optional.Absent,
  val canHandleActions: Optional<List<ValidateInput>> = Optional.Absent
) {
  // Reports the schema input type's name instead of the class name
  override fun toString(): String =
    "PinotCapabilitiesAppIconEntityTreatmentInput(base=$base, canHandleActions=$canHandleActions)"
}
