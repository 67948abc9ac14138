/*
 * Input holder for one optional base; leaving it unset keeps Optional.Absent, which differs from
 * Optional.Present(null).
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class Ab67034_PinotCapabilitiesArtworkButtonInput(
  val base: Optional<AuthType> = Optional.Absent
) {
  override fun toString(): String =
      "Ab67034_PinotCapabilitiesArtworkButtonInput(base=$base)"
}
