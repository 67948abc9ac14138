/*
 * Draws a horizontal divider for chips, colored by a theme token that the variant selects. The
 * color is resolved against the given theme, which defaults to LocalTheme, and is cached per
 * variant and theme pair. In inspection mode the divider is drawn at 75% alpha. Otherwise the
 * caller's modifier is passed through unchanged.
 */
package com.netflix.hawkins.consumer.component.border

import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.Dp
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.LocalTheme
import com.netflix.hawkins.consumer.tokens.compose.resolveColor as tokenColor

/** Chip border line colored by [variant]. */
@Composable
fun ChipBorder(
    modifier: Modifier = Modifier,
    theme: Theme = LocalTheme.current,
    variant: Variant = Variant.Brand,
    width: Dp = DividerDefaults.Thickness,
) {
    // The color is remembered by variant and theme, so either change recomputes it.
    val borderColor =
        remember(variant, theme) {
            // The when has one branch for each of Variant's two entries, so a new entry needs a
            // branch here before this compiles.
            when (variant) {
                Variant.Brand ->
                    tokenColor(Token.Colors.BrandBorder, theme)

                Variant.Standard ->
                    tokenColor(Token.Colors.StandardBorder, theme)
            }
        }

    // Inspection mode takes a separate drawing path.
    if (LocalInspectionMode.current) {
        // The alpha is chained after the caller's modifier, so any alpha the caller already set is
        // multiplied by 0.75.
        HorizontalDivider(modifier.alpha(0.75f), width, borderColor)
    } else {
        HorizontalDivider(modifier, width, borderColor)
    }
}
