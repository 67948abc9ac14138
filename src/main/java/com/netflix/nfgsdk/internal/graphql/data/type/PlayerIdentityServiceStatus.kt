package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Leaving base Absent omits it; Optional.Present(null) would send null.
 */
data class PlayerIdentityServiceStatus(
  val base: Optional<AuthType> = Optional.Absent
) {
  // Reports the schema input type's name instead of the class name
  override fun toString(): String = "PinotCapabilitiesAddToListButtonInput(base=$base)"
}
