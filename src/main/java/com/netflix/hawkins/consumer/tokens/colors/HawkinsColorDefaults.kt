package com.netflix.hawkins.consumer.tokens.colors

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.compose.ComponentTokens
import com.netflix.hawkins.consumer.tokens.compose.defaultButtonTokens

/** A button's colours, with the content colours a screen replaces for a while. */
object HawkinsColorDefaults {
    /** Content colours that replace a button's own; null keeps the button's own. */
    data class ButtonColorOverrides(val contentColor: Color?, val disabledContentColor: Color?)

    fun buttonColorOverrides(
        contentColor: Color? = null,
        pressedContentColor: Color? = null,
        hoveredContentColor: Color? = null,
        disabledContentColor: Color? = null,
        focusedContentColor: Color? = null,
    ) = ButtonColorOverrides(contentColor ?: pressedContentColor ?: hoveredContentColor ?: focusedContentColor, disabledContentColor)

    /** The theme's button tokens with the [overrides] applied to every button type. */
    @Composable
    fun buttonColors(overrides: ButtonColorOverrides): ComponentTokens.Button {
        val tokens = defaultButtonTokens()
        val content = overrides.contentColor
        val disabled = overrides.disabledContentColor
        val colors = tokens.colors
        return tokens.copy(
            colors = colors.copy(
                primaryForeground = content ?: colors.primaryForeground,
                secondaryForeground = content ?: colors.secondaryForeground,
                tertiaryForeground = content ?: colors.tertiaryForeground,
                supplementalForeground = content ?: colors.supplementalForeground,
                brandForeground = content ?: colors.brandForeground,
                primaryForegroundDisabled = disabled ?: colors.primaryForegroundDisabled,
                secondaryForegroundDisabled = disabled ?: colors.secondaryForegroundDisabled,
                tertiaryForegroundDisabled = disabled ?: colors.tertiaryForegroundDisabled,
                supplementalForegroundDisabled = disabled ?: colors.supplementalForegroundDisabled,
                brandForegroundDisabled = disabled ?: colors.brandForegroundDisabled,
            ),
        )
    }
}
