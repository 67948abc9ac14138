/*
 * Carries two independent optional fields for a GraphQL input, each Absent by default so either
 * can be omitted; toString lists both under the schema name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class StandardDestinationEntityTreatmentInput(
  public val base: Optional<EntityTreatmentCapabilitiesInput> = Optional.Absent,
  public val capabilitiesByButton: Optional<EngagementType> = Optional.Absent,
) {
  // Reports the schema's input type name.
  override fun toString(): String =
      "PinotCapabilitiesStandardDestinationEntityTreatmentInput(base=" + base + ", capabilitiesByButton=" +
          capabilitiesByButton + ")"
}
