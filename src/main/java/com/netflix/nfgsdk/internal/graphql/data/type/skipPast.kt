/*
 * Holds two optional input fields, both defaulting to Optional.Absent. Equality needs both fields
 * to match in order, and the hash mixes both fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public class skipPast(
  public val base: Optional<addEnumArrayToJson> = Optional.Absent,
  public val capabilitiesByButton: Optional<EngagementType> = Optional.Absent,
) {
  public override fun equals(`other`: Any?): Boolean {
    if (this === other) return true
    if (other !is skipPast) return false
    if (base != other.base) return false
    if (capabilitiesByButton != other.capabilitiesByButton) return false

    return true
  }

  /**
   * Field order matters here: hashes 1 and 2 give 31*1+2 = 33, while swapping them gives 31*2+1 =
   * 63.
   */
  public override fun hashCode(): Int {
    var result = base.hashCode()
    result = 31 * result + capabilitiesByButton.hashCode()
    return result
  }

  public override fun toString(): String =
      "Ab74427_PinotCapabilitiesPinotVerticalClipModuleTileEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
}
