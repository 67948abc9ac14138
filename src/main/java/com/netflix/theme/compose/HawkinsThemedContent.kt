package com.netflix.theme.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.netflix.hawkins.compose.HawkinsTheme
import com.netflix.hawkins.compose.ThemeConfig
import com.netflix.hawkins.consumer.tokens.Theme

/** Gives [content] the design system's theme of the hosting screen, and that theme. */
@Composable
fun HawkinsThemedContent(content: @Composable (Theme) -> Unit) {
    val config = ThemeConfig.from(LocalContext.current)
    HawkinsTheme(config) { content(config.theme) }
}
