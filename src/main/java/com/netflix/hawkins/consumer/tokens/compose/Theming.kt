package com.netflix.hawkins.consumer.tokens.compose

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import com.netflix.hawkins.consumer.tokens.ColorSet
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token

/**
 * The theme the tokens resolve for, as the nearest [com.netflix.hawkins.compose.HawkinsTheme]
 * provides it; dark where none does.
 */
val LocalTheme: ProvidableCompositionLocal<Theme> = staticCompositionLocalOf { Theme.Dark }

/** The colour set of the current theme (Dark for [Theme.Dark], Light for [Theme.Light]). */
val LocalColorSet: ProvidableCompositionLocal<ColorSet> = staticCompositionLocalOf { ColorSet.Dark }

/** The colour that [token] holds for [theme]. */
fun resolveColor(token: Token.Color, theme: Theme): Color {
    val rgba = token.colors[theme]
        ?: throw IllegalArgumentException("Could not find $theme color values of ${token.name}")
    return Color(rgba.red, rgba.green, rgba.blue, rgba.alpha)
}

/** The colour that [token] holds for the current theme ([LocalTheme]). */
@Composable
@ReadOnlyComposable
fun resolveColor(token: Token.Color): Color = resolveColor(token, LocalTheme.current)

/** The text as the text components show it: the string as given, ready for styled spans. */
fun formatText(text: String, context: Context): AnnotatedString = formatAnnotatedText(AnnotatedString(text), context)

/** The styled text as the text components show it, spans and links kept. */
fun formatAnnotatedText(text: AnnotatedString, context: Context): AnnotatedString = text

/** A label as the buttons show it ([formatText] without the spans). */
fun resolveText(text: String, context: Context): String = formatText(text, context).text
