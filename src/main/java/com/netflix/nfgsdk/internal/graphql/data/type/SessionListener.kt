package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * base defaults to Optional.absent(), so SessionListener() carries no base value.
 */
data class SessionListener(
  val base: Optional<NetflixGames> = Optional.absent(),
) {
  // Reports the schema name of this input type.
  override fun toString(): String = "PinotCapabilitiesMultiHeadlineSectionTreatmentInput(base=$base)"
}
