package com.netflix.mediaclient.ui.common.compose

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.resolveColor

/**
 * The Theme argument is ignored. The fill colour always comes from the current theme, drawn at a
 * fixed 11dp.
 */
val statusDotCircle: @Composable (Theme) -> Unit = { _ ->
    Circle(resolveColor(Token.Color.ForegroundSuccess), Modifier.size(11.dp))
}

/**
 * Same 11dp size as statusDotCircle, so the ring can sit exactly over the dot.
 */
val statusDotRing: @Composable (Theme) -> Unit = { _ ->
    Ring(resolveColor(Token.Color.ContainerBackground), 2.dp, Modifier.size(11.dp))
}
