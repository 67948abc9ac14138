/*
 * Input object with a base value and a ParentalGateResult field, both defaulting to Absent rather
 * than Present(null).
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesStandardCategoricalChipEntityTreatmentInput(
  val base: Optional<addEnumArrayToJson?> = Optional.Absent,
  val capabilitiesBySection: Optional<ParentalGateResult?> = Optional.Absent,
)
