package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * An Absent base is left out of the request, not sent as null.
 */
data class SystemMetricsLogger(
  @get:JvmName("putMetric")
  val base: Optional<NetflixGames> = Optional.Absent
) {
  // Reports the schema type name rather than the class name.
  override fun toString(): String = "AB74215_PinotEpisodicThematicSectionTreatmentInput(base=$base)"
}
