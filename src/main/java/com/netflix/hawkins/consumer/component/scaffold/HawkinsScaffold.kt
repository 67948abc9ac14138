package com.netflix.hawkins.consumer.component.scaffold

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Color.Companion.Black
import androidx.compose.ui.graphics.Color.Companion.White
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.compose.LocalTheme

/**
 * A screen's frame: its top bar above its content, on the theme's background (black in the dark
 * theme, white in the light one). The content gets the padding that keeps it clear of the bar.
 */
@Composable
fun HawkinsScaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) {
    val background: Color = if (LocalTheme.current == Theme.Dark) Black else White
    Scaffold(modifier = modifier, topBar = topBar, containerColor = background, content = content)
}
