/*
 * Two-field optional input holding base and capabilitiesByButton; an unset field stays
 * Optional.Absent and so is left out of the request rather than sent as null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PinotCapabilitiesRankedCardEntityTreatmentInput(
  val `base`: Optional<EntityTreatmentBaseInput?> = Optional.Absent,
  val capabilitiesByButton: Optional<EngagementType?> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesRankedCardEntityTreatmentInput) return false
    if (base != other.`base`) return false
    if (capabilitiesByButton != other.capabilitiesByButton) return false
    return true
  }

  override fun hashCode(): Int {
    var result = base.hashCode()
    // Combining as 31 * result + next keeps field order significant: a base hash of 0 with a
    // button hash of 7 gives 7, while the reverse gives 217.
    result = 31 * result + capabilitiesByButton.hashCode()
    return result
  }

  override fun toString(): String {
    val base = "base=${this.base}"
    val capabilitiesByButton = "capabilitiesByButton=${this.capabilitiesByButton}"
    return "PinotCapabilitiesRankedCardEntityTreatmentInput($base, $capabilitiesByButton)"
  }
}
