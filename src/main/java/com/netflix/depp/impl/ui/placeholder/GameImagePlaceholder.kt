package com.netflix.depp.impl.ui.placeholder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.resolveColor

/** What a game's image shows while it loads: the theme's shimmer colour. */
fun gameImagePlaceholder(): @Composable BoxScope.() -> Unit = {
    Spacer(Modifier.matchParentSize().background(resolveColor(Token.Color.ShimmerColor)))
}
