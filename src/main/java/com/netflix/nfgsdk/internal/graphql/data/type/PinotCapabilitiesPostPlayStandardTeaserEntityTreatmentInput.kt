/*
 * Input value pairing an optional base input with an optional capabilitiesByButton value; both
 * default to absent, so either may be left unset.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesPostPlayStandardTeaserEntityTreatmentInput(
  val base: Optional<PinotCapabilitiesBaseInput> = Optional.absent(),
  val capabilitiesByButton: Optional<EngagementType> = Optional.absent()
) {
  override fun toString(): String = "PinotCapabilitiesPostPlayStandardTeaserEntityTreatmentInput(base=" + base + ", capabilitiesByButton=" +
      capabilitiesByButton + ")"
}
