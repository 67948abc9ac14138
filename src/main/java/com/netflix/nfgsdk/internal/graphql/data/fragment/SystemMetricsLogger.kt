/*
 * Holds a game id and three optional media parts: a promo video with a typed video id, and
 * portrait and landscape hero images. Equality covers all four fields, and toString labels the
 * result GameBillboard.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.m_2

class SystemMetricsLogger(
  val gameId: Int,
  val promoVideo: PromoVideo?,
  val heroImageAsset: HeroImageAsset?,
  val landscapeHeroImageAsset: LandscapeHeroImageAsset?
) : m_2 {
  data class PromoVideo(
    val video: Video?
  )

  data class Video(
    val __typename: String,
    val videoId: Int
  )

  data class HeroImageAsset(
    val url: String?,
    val key: String?
  )

  data class LandscapeHeroImageAsset(
    val url: String?,
    val key: String?
  )

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SystemMetricsLogger)
    { return false }
    if (this.gameId != other.gameId || this.promoVideo != other.promoVideo
        || this.heroImageAsset != other.heroImageAsset
        || this.landscapeHeroImageAsset != other.landscapeHeroImageAsset)
    { return false }
    return true
  }

  override fun hashCode() : Int {
    // Folds the fields with a multiplier of 31 and counts null parts as 0. For gameId 5 with every
    // part null, the result is 5 * 31 * 31 * 31 = 148955, and larger values wrap on Int overflow.
    var result = gameId.hashCode()
    result = 31 * result + (promoVideo?.hashCode() ?: 0)
    result = 31 * result + (heroImageAsset?.hashCode() ?: 0)
    result = 31 * result + (landscapeHeroImageAsset?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "GameBillboard(gameId=$gameId, promoVideo=$promoVideo, " +
        "heroImageAsset=$heroImageAsset, landscapeHeroImageAsset=$landscapeHeroImageAsset)"
  }
}
