/*
 * Holds two optional input fields, base and capabilitiesByButton, each defaulting to
 * Optional.Absent so an unset field stays out of the request; equality, hashing and the string
 * form all use both fields in declaration order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class Ab74427_PinotCapabilitiesPinotVerticalClipCardEntityTreatmentInput(
  val `base`: Optional<EntityTreatmentBaseInput?> = Optional.Absent,
  val capabilitiesByButton: Optional<EngagementType?> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Ab74427_PinotCapabilitiesPinotVerticalClipCardEntityTreatmentInput) return false
    if (base != other.`base`) return false
    if (capabilitiesByButton != other.capabilitiesByButton) return false
    return true
  }

  override fun hashCode(): Int {
    var result = base.hashCode()
    // Multiplying by 31 before adding keeps order significant: with base hashing to 2 and
    // capabilitiesByButton to 5 the result is 31 * 2 + 5 = 67, and Int overflow simply wraps.
    result = 31 * result + capabilitiesByButton.hashCode()
    return result
  }

  override fun toString(): String {
    val base = "base=${this.base}"
    val capabilitiesByButton = "capabilitiesByButton=${this.capabilitiesByButton}"
    return "Ab74427_PinotCapabilitiesPinotVerticalClipCardEntityTreatmentInput($base, $capabilitiesByButton)"
  }
}
