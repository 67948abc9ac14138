/*
 * Single-field input wrapper around an optional base; identity, then type, then the base Optional
 * decide equality, and hashCode is base's own hash so equal wrappers land in the same hash bucket.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PinotCapabilitiesRankedBoxshotEntityTreatmentInput(
  val `base`: Optional<EntityTreatmentBaseInput?> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesRankedBoxshotEntityTreatmentInput) return false
    if (base != other.`base`) return false
    return true
  }

  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String {
    val base = "base=${this.base}"
    return "PinotCapabilitiesRankedBoxshotEntityTreatmentInput($base)"
  }
}
