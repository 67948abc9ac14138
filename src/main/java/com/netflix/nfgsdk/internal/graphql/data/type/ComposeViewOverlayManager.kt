/*
 * Groups five optional fields of one GraphQL input, each defaulting to Optional.Absent so callers
 * set any subset; format holds a single ServerError, while formats holds a list of them.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * GraphQL input ArtworkParams.
 */
data class ComposeViewOverlayManager(
    @get:JvmName("diff")
    val artworkType: Optional<reinitForVppa> = Optional.Absent,
    @get:JvmName("getMetric")
    val format: Optional<ServerError> = Optional.Absent,
    @get:JvmName("putMetric")
    val formats: Optional<List<ServerError>> = Optional.Absent,
    @get:JvmName("set")
    val dimension: Optional<values> = Optional.Absent,
    @get:JvmName("CompositeMetrics")
    val features: Optional<NetflixAppPlatformNetflixAppPlatformImpl> = Optional.Absent
) {
  /**
   * Shows the GraphQL input name, while Java sees the getters diff, getMetric, putMetric, set and
   * CompositeMetrics, in field order.
   */
  override fun toString(): String = "ArtworkParams(artworkType=$artworkType, format=$format, formats=$formats, dimension=$dimension, features=$features)"
}
