package com.netflix.hawkins.consumer.component.border

import androidx.compose.material3.Y_2
import androidx.compose.material3.Z_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.o0_2
import androidx.compose.ui.unit.Dp
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.theming.LocalTheme
import com.netflix.hawkins.consumer.tokens.theming.tokenColor

/** Chip border line colored by [variant]. */
@Composable
fun ChipBorder(
    modifier: Modifier = Modifier,
    theme: Theme = LocalTheme.current,
    variant: Variant = Variant.Brand,
    width: Dp = Y_2.a.g(),
) {
    // The color is remembered by variant only, so a theme change alone keeps the earlier color.
    val borderColor =
        remember(variant) {
            // This when has a branch for every variant, so adding one to Variant requires a new
            // branch here.
            when (variant) {
                Variant.Brand ->
                    tokenColor(Token.Colors.BrandBorder, theme)

                Variant.Standard ->
                    tokenColor(Token.Colors.StandardBorder, theme)
            }
        }

    // Inspection mode takes a separate drawing path.
    if (o0_2.a().current) {
        Z_2.a(0.75f, modifier, borderColor, width)
    } else {
        Z_2.c(modifier, borderColor, width)
    }
}
