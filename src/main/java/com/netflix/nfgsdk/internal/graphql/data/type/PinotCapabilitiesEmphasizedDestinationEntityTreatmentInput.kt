/*
 * Input wrapper with two optional fields, base and capabilitiesByButton, both Absent by default;
 * its equals, hashCode and toString treat the two fields as the whole identity of the value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PinotCapabilitiesEmphasizedDestinationEntityTreatmentInput(
  val `base`: Optional<EntityTreatmentBaseInput?> = Optional.Absent,
  val capabilitiesByButton: Optional<EngagementType?> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesEmphasizedDestinationEntityTreatmentInput) return false
    // Compared field by field, so an Absent base and a Present(null) base make two instances
    // unequal even when capabilitiesByButton matches.
    if (base != other.`base`) return false
    if (capabilitiesByButton != other.capabilitiesByButton) return false
    return true
  }

  override fun hashCode(): Int {
    var result = base.hashCode()
    result = 31 * result + capabilitiesByButton.hashCode()
    return result
  }

  override fun toString(): String {
    val base = "base=${this.base}"
    val capabilitiesByButton = "capabilitiesByButton=${this.capabilitiesByButton}"
    return "PinotCapabilitiesEmphasizedDestinationEntityTreatmentInput($base, $capabilitiesByButton)"
  }
}
