package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Absent omits base from the serialized input; the default sends nothing.
 */
data class PlayerIdentity(
  val base: Optional<NetflixGames> = Optional.Absent
) {
  // Reports the schema input type's name instead of the class name
  override fun toString(): String = "PinotCapabilitiesAccessibilityEmptySectionTreatmentInput(base=$base)"
}
