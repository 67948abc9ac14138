/*
 * Input holder with one base field, left Optional.Absent and unsent unless given.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class PinotCapabilitiesMultiColumnWithChevronSectionTreatmentInput(
  public val base: Optional<NetflixGames> = Optional.Absent,
)
