/*
 * Holds a multi-headline section treatment: a required id, optional headline and subheadline,
 * optional per-orientation metadata and an optional banner whose artwork has an optional URL. The
 * nested types only carry values, and each toString lists its fields in declaration order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.m_2
import com.netflix.nfgsdk.internal.graphql.data.type.PinotOrientation as Orientation

data class PinotMultiHeadlineSectionTreatment (
  val id: String,
  val headline: String?,
  val subHeadline: String?,
  val orientationMetadata: List<OrientationMetadatum>?,
  val banner: Banner?,
) : m_2 {
  data class Artwork (
    val url: String?,
  ) {
    override fun toString(): String = buildString {
      append("Artwork(")
      append("url=$url")
      append(')')
    }

  }

  /**
   * Orientation is the imported PinotOrientation under an alias, and neither field here may be
   * null.
   */
  data class OrientationMetadatum (
    val orientation: Orientation,
    val showGradient: Boolean,
  ) {
    override fun toString(): String = buildString {
      append("OrientationMetadatum(")
      append("orientation=$orientation, ")
      append("showGradient=$showGradient")
      append(')')
    }

  }

  data class Banner (
    val artwork: Artwork?,
  ) {
    override fun toString(): String = buildString {
      append("Banner(")
      append("artwork=$artwork")
      append(')')
    }

  }

  override fun toString(): String = buildString {
    append("PinotMultiHeadlineSectionTreatment(")
    append("id=$id, ")
    append("headline=$headline, ")
    append("subHeadline=$subHeadline, ")
    append("orientationMetadata=$orientationMetadata, ")
    append("banner=$banner")
    append(')')
  }

}
