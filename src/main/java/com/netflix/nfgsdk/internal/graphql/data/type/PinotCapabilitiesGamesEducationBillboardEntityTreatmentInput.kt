/*
 * Input holder with two optional fields, both defaulting to Optional.Absent, so either can be set
 * alone; toString prints base first, then capabilitiesByButton.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesGamesEducationBillboardEntityTreatmentInput(
  val base: Optional<CapabilitiesBaseInput> = Optional.Absent,
  val capabilitiesByButton: Optional<EngagementType> = Optional.Absent
) {
  override fun toString(): String =
      "PinotCapabilitiesGamesEducationBillboardEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
}
