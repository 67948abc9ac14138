package com.netflix.hawkins.compose

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import com.netflix.hawkins.consumer.tokens.ColorSet
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.compose.LocalColorSet
import com.netflix.hawkins.consumer.tokens.compose.LocalTheme

/** The theme a screen's design-system content takes. */
data class ThemeConfig(val theme: Theme) {
    companion object {
        /**
         * The theme of [context]'s own Android theme: light where that theme says it is light
         * (`android:isLightTheme`), dark otherwise.
         */
        fun from(context: Context): ThemeConfig {
            val attributes = context.obtainStyledAttributes(intArrayOf(android.R.attr.isLightTheme))
            val light = try {
                attributes.getBoolean(0, false)
            } finally {
                attributes.recycle()
            }
            return ThemeConfig(if (light) Theme.Light else Theme.Dark)
        }
    }
}

/**
 * Gives [content] the theme of [config] (by default the theme of the hosting screen): the
 * components and tokens under it resolve their colours for that theme.
 */
@Composable
fun HawkinsTheme(
    config: ThemeConfig = ThemeConfig.from(LocalContext.current),
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(
        LocalTheme provides config.theme,
        LocalColorSet provides if (config.theme == Theme.Dark) ColorSet.Dark else ColorSet.Light,
        content = content,
    )
}
