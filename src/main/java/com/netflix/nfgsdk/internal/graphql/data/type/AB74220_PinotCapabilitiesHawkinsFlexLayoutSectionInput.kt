/*
 * Carries one optional input field, capabilitiesByChildSection, typed as Optional of
 * ParentalGateResult; equals, hashCode and toString all derive from that field alone, so instances
 * built from equal Optionals compare and hash alike.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class AB74220_PinotCapabilitiesHawkinsFlexLayoutSectionInput(
  val capabilitiesByChildSection: Optional<ParentalGateResult?> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AB74220_PinotCapabilitiesHawkinsFlexLayoutSectionInput) return false
    // Absent and Present(null) are different Optionals, so an omitted field and an explicit null
    // do not compare equal.
    if (capabilitiesByChildSection != other.capabilitiesByChildSection) return false
    return true
  }

  override fun hashCode(): Int = capabilitiesByChildSection.hashCode()

  override fun toString(): String {
    val capabilitiesByChildSection = "capabilitiesByChildSection=${this.capabilitiesByChildSection}"
    return "AB74220_PinotCapabilitiesHawkinsFlexLayoutSectionInput($capabilitiesByChildSection)"
  }
}
