/*
 * Converts a typography token into a Compose TextStyle, taking font family, size, weight and line
 * height from the token. Font padding is turned off, and line height is centred without trimming
 * before being merged in again as a paragraph style.
 */
package com.netflix.hawkins.consumer.tokens.compose

import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.sp
import com.netflix.hawkins.consumer.tokens.Token.Typography as TypographyToken

/**
 * Maps the Hawkins [TypographyToken] into an actual [TextStyle] for rendering in text elements.
 *
 * @return A full styling applicable to a text element
 */
fun TypographyToken.toTextStyle(): TextStyle {
    val fontSize = this.size.sp
    // Compose's FontWeight requires a value from 1 to 1000 and throws outside that range.
    val fontWeight = FontWeight(this.weight)

    // This when is used as an expression, so it must cover every token font family; adding one
    // needs a new branch here.
    return when (fontFamily) {
        TypographyToken.FontFamily.NETFLIX_SANS -> TextStyle(
            fontFamily = FontFamily.netflixSans(),
            fontWeight = fontWeight,
            fontSize = fontSize,
            platformStyle = PlatformTextStyle(includeFontPadding = false),
            lineHeight = lineHeight.sp,
            lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
        ).merge(
            ParagraphStyle(
                lineHeight = lineHeight.sp,
                lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
            )
        )
    }
}
