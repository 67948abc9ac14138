/*
 * Lets a caller replace a button's label colours while keeping every other button token from the
 * current theme. buttonColorOverrides packs the two colours into a [ButtonColorOverrides].
 * buttonColors then reads the theme's button tokens through defaultButtonTokens and copies them,
 * replacing only the foreground colours whose override is specified. It reads LocalTheme, so it
 * must be called during composition.
 */
package com.netflix.hawkins.consumer.tokens.colors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import com.netflix.hawkins.consumer.tokens.compose.ComponentTokens
import com.netflix.hawkins.consumer.tokens.compose.defaultButtonTokens

/** Button colours that replace the theme's own for one button (unspecified ones keep the theme's). */
data class ButtonColorOverrides(
    val contentColor: Color = Color.Unspecified,
    val disabledContentColor: Color = Color.Unspecified,
)

/**
 * Holds no state. Both methods build new values on every call.
 */
object HawkinsColorDefaults {
    /** Overrides of a button's label colour, enabled and disabled. */
    fun buttonColorOverrides(
        contentColor: Color = Color.Unspecified,
        disabledContentColor: Color = Color.Unspecified,
    ): ButtonColorOverrides = ButtonColorOverrides(contentColor, disabledContentColor)

    /** The theme's button tokens with [overrides] applied to every button type. */
    @Composable
    @ReadOnlyComposable
    fun buttonColors(overrides: ButtonColorOverrides): ComponentTokens.Button {
        // Follows the theme of the calling composition, so the same overrides give different
        // fallbacks in Dark and in Light.
        val tokens = defaultButtonTokens()
        val content = overrides.contentColor
        val disabled = overrides.disabledContentColor
        // A specified colour wins and an unspecified one falls back to the theme's colour. For
        // example, Color.Unspecified.or(x) gives x, while a specified red gives red. The same
        // contentColor goes to all five button types. Backgrounds, ripples and borders are never
        // overridden.
        fun Color.or(theme: Color) = if (isSpecified) this else theme
        return tokens.copy(
            colors = tokens.colors.copy(
                primaryForeground = content.or(tokens.colors.primaryForeground),
                secondaryForeground = content.or(tokens.colors.secondaryForeground),
                tertiaryForeground = content.or(tokens.colors.tertiaryForeground),
                supplementalForeground = content.or(tokens.colors.supplementalForeground),
                brandForeground = content.or(tokens.colors.brandForeground),
                primaryForegroundDisabled = disabled.or(tokens.colors.primaryForegroundDisabled),
                secondaryForegroundDisabled = disabled.or(tokens.colors.secondaryForegroundDisabled),
                tertiaryForegroundDisabled = disabled.or(tokens.colors.tertiaryForegroundDisabled),
                supplementalForegroundDisabled = disabled.or(tokens.colors.supplementalForegroundDisabled),
                brandForegroundDisabled = disabled.or(tokens.colors.brandForegroundDisabled),
            ),
        )
    }
}
