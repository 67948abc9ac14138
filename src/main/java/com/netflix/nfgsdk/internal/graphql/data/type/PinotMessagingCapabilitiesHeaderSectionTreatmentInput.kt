/*
 * Input holder for one optional NetflixGames base; unset stays Optional.Absent rather than
 * Optional.Present(null), and toString prints it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotMessagingCapabilitiesHeaderSectionTreatmentInput(
  val base: Optional<NetflixGames> = Optional.Absent
) {
  override fun toString(): String =
      "PinotMessagingCapabilitiesHeaderSectionTreatmentInput(base=$base)"
}
