/*
 * Holds an optional artwork key and url pair, and bases equality, hashing and toString only on
 * that artwork value.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.m_2

class SystemMetricsCollector(
  val artwork: Artwork?
) : m_2 {
  data class Artwork(
    val key: String?,
    val url: String?
  )

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SystemMetricsCollector)
    { return false }
    if (artwork != other.artwork)
    { return false }
    return true
  }

  override fun hashCode() : Int {
    // Int.hashCode returns the value itself, so the result equals artwork's hash, or 0 when
    // artwork is null.
    val h = artwork?.hashCode()
    if (h == null) { return 0 } else {
      return h.hashCode()
    }
  }

  override fun toString(): String {
    return "GameArtwork(artwork=$artwork)"
  }
}
