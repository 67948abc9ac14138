/*
 * Carries a __typename and two optional treatments, one for an app icon and one for a play-game
 * billboard, as a data class implementing m_2.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.m_2

public data class ComposeViewOverlayManager(
  public val __typename: String,
  public val pinotAppIconEntityTreatment: AppIconEntityTreatment?,
  public val pinotPlayGameBillboardEntityTreatment: PlayGameBillboardEntityTreatment?,
) : m_2 {
  /**
   * The string starts with "PinotUIEntity" rather than this class's own name, so printed values
   * and logs show that label.
   */
  override fun toString(): String =
      "PinotUIEntity(__typename=$__typename, pinotAppIconEntityTreatment=$pinotAppIconEntityTreatment, pinotPlayGameBillboardEntityTreatment=$pinotPlayGameBillboardEntityTreatment)"
}
