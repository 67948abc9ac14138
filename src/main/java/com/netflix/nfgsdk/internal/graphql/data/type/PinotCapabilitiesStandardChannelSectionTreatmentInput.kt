/*
 * Input value whose single optional base field holds a NetflixGames value and defaults to absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesStandardChannelSectionTreatmentInput(
  val base: Optional<NetflixGames> = Optional.absent()
) {
  override fun toString(): String = "PinotCapabilitiesStandardChannelSectionTreatmentInput(base=" + base + ")"
}
