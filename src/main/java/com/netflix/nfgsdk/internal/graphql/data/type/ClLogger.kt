/*
 * Holds one optional NetflixGames base for a GraphQL input; CompositeMetrics.kt wraps the same
 * value type under another input.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * GraphQL input PinotCapabilitiesSuggestionsSectionTreatmentInput.
 */
data class ClLogger(
    @get:JvmName("putMetric")
    val base: Optional<NetflixGames> = Optional.Absent
) {
  /**
   * Reports the GraphQL input name, not ClLogger; Java reads base through putMetric().
   */
  override fun toString(): String = "PinotCapabilitiesSuggestionsSectionTreatmentInput(base=$base)"
}
