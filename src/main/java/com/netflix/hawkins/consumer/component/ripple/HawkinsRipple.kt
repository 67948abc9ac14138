package com.netflix.hawkins.consumer.component.ripple

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RippleConfiguration
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.resolveColor

/** The ripple of a pressed component: a ripple token's colour, its alpha included. */
class HawkinsRipple(val color: Color) {
    /** The ripple of the colour that [token] holds for [theme]. */
    constructor(theme: Theme, token: Token.Color) : this(resolveColor(token, theme))
}

/**
 * The Material ripple that draws [ripple]: its colour, at the token's own alpha in every state
 * (pressed, focused, dragged, hovered).
 */
@OptIn(ExperimentalMaterial3Api::class)
fun rippleConfiguration(ripple: HawkinsRipple): RippleConfiguration {
    val alpha = ripple.color.alpha
    return RippleConfiguration(
        color = ripple.color.copy(alpha = 1f),
        rippleAlpha = RippleAlpha(alpha, alpha, alpha, alpha),
    )
}
