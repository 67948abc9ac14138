/*
 * Carries one optional base field for a GraphQL input, Absent by default; toString reports the
 * schema type name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class SmallSectionTreatmentInput(
  public val base: Optional<NetflixGames> = Optional.Absent,
) {
  // Reports the schema's input type name.
  override fun toString(): String = "PinotCapabilitiesSmallSectionTreatmentInput(base=" + base + ")"
}
