package com.netflix.games.social.ui.components.block.education

import com.netflix.hawkins.consumer.component.emoji.Emoji

/**
 * Data for a single block education card.
 *
 * @property emoji Emoji shown on the card
 * @property description Description value of the card
 */
internal data class BlockEducationCardData(
    val emoji: Emoji,
    val description: Int,
)
