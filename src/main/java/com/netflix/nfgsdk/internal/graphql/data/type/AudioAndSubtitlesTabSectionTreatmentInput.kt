/*
 * Carries one optional base field for a GraphQL input; it is Absent by default, so callers may
 * leave it out, and toString shows the schema name rather than the class name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class AudioAndSubtitlesTabSectionTreatmentInput(
  public val base: Optional<NetflixGames> = Optional.Absent,
) {
  // Reports the schema's input type name.
  override fun toString(): String =
      "AB71816_PinotCapabilitiesAudioAndSubtitlesTabSectionTreatmentInput(base=" + base + ")"
}
