package com.netflix.hawkins.consumer.component.chip

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.tokens.Token

/**
 * Available chip sizes and their metrics.
 */
enum class ChipSize(
    val size: Int,
    val padding: Int,
    val iconPadding: Int,
    val iconSize: HawkinsIconSize,
    val iconDp: Dp,
    val token: Token.Sizing,
) {
    /** Default Small Chip variant */
    Small(
        32,
        5,
        12,
        HawkinsIconSize.Small,
        21.dp,
        Token.Sizing.Small,
    ),

    /** Default Standard Chip variant */
    Standard(
        40,
        8,
        16,
        HawkinsIconSize.Standard,
        24.dp,
        Token.Sizing.Standard,
    ),
}
