/*
 * Holds two optional values for a GraphQL input, base and capabilitiesByButton, and defines
 * equality, hashing and toString over both.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PinotCapabilitiesMobileAppIconBillboardEntityTreatmentInput private constructor(
  val base: Optional<EntityTreatmentBaseCapabilities?>,
  val capabilitiesByButton: Optional<EngagementType?>
) {
  /**
   * The only public constructor sets both fields to Optional.Absent, so all instances compare
   * equal.
   */
  constructor() : this(Optional.Absent, Optional.Absent)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesMobileAppIconBillboardEntityTreatmentInput) return false
    if (base != other.base) return false
    if (capabilitiesByButton != other.capabilitiesByButton) return false
    return true
  }

  override fun hashCode(): Int {
    var result = base.hashCode()
    // The result is 31 times the base hash plus the capabilitiesByButton hash, so swapping the two
    // fields' values changes it.
    result = 31 * result + capabilitiesByButton.hashCode()
    return result
  }

  override fun toString(): String {
    return "PinotCapabilitiesMobileAppIconBillboardEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
  }
}
