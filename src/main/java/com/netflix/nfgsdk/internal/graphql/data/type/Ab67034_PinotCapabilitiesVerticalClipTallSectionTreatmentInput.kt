/*
 * Input holder for one optional base of NetflixGames; unset means Optional.Absent, not
 * Optional.Present(null), and toString prints it by name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class Ab67034_PinotCapabilitiesVerticalClipTallSectionTreatmentInput(
  val base: Optional<NetflixGames> = Optional.Absent
) {
  override fun toString(): String =
      "Ab67034_PinotCapabilitiesVerticalClipTallSectionTreatmentInput(base=$base)"
}
