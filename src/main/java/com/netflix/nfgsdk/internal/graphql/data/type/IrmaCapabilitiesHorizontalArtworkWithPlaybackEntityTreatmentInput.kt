/*
 * Wraps one optional EntityTreatmentBaseCapabilities value for a GraphQL input, with equality,
 * hashing and toString all derived from it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class IrmaCapabilitiesHorizontalArtworkWithPlaybackEntityTreatmentInput private constructor(
  val base: Optional<EntityTreatmentBaseCapabilities?>
) {
  /**
   * The only public constructor passes Optional.Absent, so every instance equals every other and
   * they all share one hash code.
   */
  constructor() : this(Optional.Absent)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is IrmaCapabilitiesHorizontalArtworkWithPlaybackEntityTreatmentInput) return false
    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int {
    return base.hashCode()
  }

  override fun toString(): String {
    return "IrmaCapabilitiesHorizontalArtworkWithPlaybackEntityTreatmentInput(base=$base)"
  }
}
