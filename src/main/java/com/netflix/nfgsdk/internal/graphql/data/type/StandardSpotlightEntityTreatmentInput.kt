/*
 * Carries optional base and capabilitiesByButton fields for a GraphQL input, each Absent by
 * default and set independently; toString reports both under the schema name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class StandardSpotlightEntityTreatmentInput(
  public val base: Optional<EntityTreatmentCapabilitiesInput> = Optional.Absent,
  public val capabilitiesByButton: Optional<EngagementType> = Optional.Absent,
) {
  // Reports the schema's input type name.
  override fun toString(): String =
      "AB70657_PinotCapabilitiesStandardSpotlightEntityTreatmentInput(base=" + base +
          ", capabilitiesByButton=" + capabilitiesByButton + ")"
}
