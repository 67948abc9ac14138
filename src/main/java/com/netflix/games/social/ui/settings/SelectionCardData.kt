package com.netflix.games.social.ui.settings

import com.netflix.hawkins.consumer.icons.HawkinsIcon

/**
 * Data class for selection card.
 */
data class SelectionCardData(
  val textRes: Int,
  val desc: Int,
  val hawkinsIcon: HawkinsIcon,
)
