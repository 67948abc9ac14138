package com.netflix.hawkins.consumer.tokens

/**
 * The theme a token resolves its colour for: every colour token holds one RGBA value for each.
 */
enum class Theme {
    Dark,
    Light,
}

/** The token tables' other names for [Theme]. */
typealias ColorMode = Theme
typealias ColorTheme = Theme

/** An [Rgba] given as r, g, b and alpha channels (0..255), as some token tables write it. */
fun RgbaColor(r: Int, g: Int, b: Int, alpha: Int): Rgba = Rgba(r, g, b, alpha)
