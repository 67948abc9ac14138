/*
 * Wraps one optional NetflixGames base for a GraphQL input, the same value type that ClLogger
 * holds.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * GraphQL input AB70657_PinotCapabilitiesSpotlightSectionTreatmentInput.
 */
data class CompositeMetrics(
    @get:JvmName("set")
    val base: Optional<NetflixGames> = Optional.Absent
) {
  /**
   * Names the GraphQL input rather than CompositeMetrics, and Java reads base via set().
   */
  override fun toString(): String = "AB70657_PinotCapabilitiesSpotlightSectionTreatmentInput(base=$base)"
}
