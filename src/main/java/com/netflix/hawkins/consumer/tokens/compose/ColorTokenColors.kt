package com.netflix.hawkins.consumer.tokens.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.ColorSet
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token.Color as ColorToken

/**
 * Retrieve the color associated to the current [ColorSet]
 *
 * @return Color value
 */
@Composable
@ReadOnlyComposable
fun ColorToken.composeColor(): Color {
    // Reading the composition local ties the result to the nearest provided ColorSet, so callers
    // recompose when it changes.
    val colorSet = LocalColorSet.current
    // A token lacking values for the active set throws rather than falling back to another set.
    val metric = colors[Theme.valueOf(colorSet.name)]
        ?: throw IllegalArgumentException("Could not find $colorSet color values")

    // Arguments go in red, green, blue, alpha order.
    return Color(
        metric.red,
        metric.green,
        metric.blue,
        metric.alpha,
    )
}

/**
 * Retrieve the color associated to the specified [Theme]
 *
 * @param theme The [Theme] to get the color for
 * @return Color value
 */
@Deprecated(
    message = "Please use the `composeColor()` composable function. This non composable function " +
            "will be removed as isn't compatible with metrics adoption visualisation.",
    replaceWith = ReplaceWith("this.composeColor()")
)
fun ColorToken.toColor(theme: Theme): Color {
    // Each Theme maps to the ColorSet of the same name.
    val colorSet = when (theme) {
        Theme.Dark -> ColorSet.Dark
        Theme.Light -> ColorSet.Light
    }

    // This error names the theme, not the ColorSet it was mapped to.
    val metric = colors[Theme.valueOf(colorSet.name)]
        ?: throw IllegalArgumentException("Could not find $theme color values")

    return Color(
        metric.red,
        metric.green,
        metric.blue,
        metric.alpha,
    )
}
