/*
 * Wraps one optional NetflixGames value for a GraphQL input, with equality, hashing and toString
 * all based on it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class AB71816_PinotCapabilitiesEntityNavigationSectionTreatmentInput private constructor(
  val base: Optional<NetflixGames?>
) {
  /**
   * The only public constructor, so every instance holds Optional.Absent and any two instances
   * compare equal.
   */
  constructor() : this(Optional.Absent)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AB71816_PinotCapabilitiesEntityNavigationSectionTreatmentInput) return false
    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int {
    return base.hashCode()
  }

  override fun toString(): String {
    return "AB71816_PinotCapabilitiesEntityNavigationSectionTreatmentInput(base=$base)"
  }
}
