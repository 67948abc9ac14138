/*
 * Draws design-system text with Material3 Text, after turning a color token into a Color for a
 * theme, a typography token into a TextStyle, and formatting the string with the Android context.
 * HawkinsContentText is the entry point for TextContent: Plain goes to the token-color
 * HawkinsText, and Linked goes to composeMetricTextEntry. The token-color HawkinsText resolves the
 * color and passes it to the Color overload. composeMetricTextEntry builds an AnnotatedString
 * carrying the links and passes it to composeAnnotatedEntry. When no theme or typography is
 * passed, the defaults are read from LocalTheme and LocalTypographyToken at the call site, so a
 * CompositionLocalProvider above these composables changes them.
 */
package com.netflix.hawkins.consumer.component.text

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import com.netflix.hawkins.consumer.component.link.LinkStyle
import com.netflix.hawkins.consumer.component.link.buildLinkedText
import com.netflix.hawkins.consumer.component.link.defaultLinkStyle
import com.netflix.hawkins.consumer.component.variant.Variant
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.compose.LocalTheme
import com.netflix.hawkins.consumer.tokens.compose.formatAnnotatedText
import com.netflix.hawkins.consumer.tokens.compose.formatText
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.hawkins.consumer.tokens.compose.toTextStyle
import com.netflix.hawkins.consumer.tokens.Token.Color as ColorToken
import com.netflix.hawkins.consumer.tokens.Token.Typography as TypographyToken

/**
 * Typography used by the text entries when none is passed in.
 */
@SuppressLint("ComposeCompositionLocalUsage")
public val LocalTypographyToken: ProvidableCompositionLocal<TypographyToken> =
    compositionLocalOf(structuralEqualityPolicy()) { TypographyToken.Default }

/**
 * Shows [text] with its links made clickable; a clicked link is passed to [onLinkClick].
 */
@Composable
private fun composeMetricTextEntry(
    text: String,
    onLinkClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    color: ColorToken = ColorToken.Default,
    theme: Theme = LocalTheme.current,
    style: TypographyToken = LocalTypographyToken.current,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    decorator: TextDecoration? = null,
    alignment: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    variant: Variant = Variant.Secondary,
    linkStyle: LinkStyle = defaultLinkStyle(theme, variant),
    onLinkError: (Exception) -> Boolean = { true },
) {
    // Kotlin evaluates the defaults in order, so the default linkStyle is built from the theme
    // argument actually passed and from variant, which is Secondary unless the caller gives
    // another. linkStyle, onLinkClick and onLinkError are all passed into buildLinkedText and are
    // not used after this point.
    val annotatedText: AnnotatedString = buildLinkedText(
        text,
        linkStyle,
        onLinkClick,
        onLinkError,
    )

    // composeAnnotatedEntry has no fontSize parameter, so linked text takes its size from the
    // typography style. onTextLayout is wrapped in a fresh lambda that just forwards the layout
    // result.
    composeAnnotatedEntry(
        annotatedText = annotatedText,
        modifier = modifier,
        color = color,
        theme = theme,
        style = style,
        letterSpacing = letterSpacing,
        decorator = decorator,
        alignment = alignment,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        minLines = minLines,
        maxLines = maxLines,
        onTextLayout = { onTextLayout(it) },
    )
}

/**
 * Shows [text] in the color that [color] resolves to for [theme].
 */
@Composable
public fun HawkinsText(
    text: String,
    modifier: Modifier = Modifier,
    color: ColorToken = ColorToken.Default,
    theme: Theme = LocalTheme.current,
    style: TypographyToken = LocalTypographyToken.current,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    decorator: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    // The token is resolved here so the Color HawkinsText can take a ready Color. Callers that
    // already hold a Color can call it directly and skip token resolution.
    val tokenizedColor: Color = resolveColor(color, theme)

    // The named color argument is a Color, not a ColorToken, so this call resolves to the Color
    // overload below instead of calling itself again. Passing the ColorToken here would recurse
    // without end.
    HawkinsText(
        text = text,
        color = tokenizedColor,
        modifier = modifier,
        style = style,
        letterSpacing = letterSpacing,
        decorator = decorator,
        textAlign = textAlign,
        lineHeight = lineHeight,
        fontSize = fontSize,
        overflow = overflow,
        softWrap = softWrap,
        minLines = minLines,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
    )
}

/**
 * Shows [text] in an already resolved [color].
 */
@Composable
public fun HawkinsText(
    text: String,
    color: Color,
    modifier: Modifier = Modifier,
    style: TypographyToken = LocalTypographyToken.current,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    decorator: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    // The text is formatted with the current context before it is shown
    val context: Context = LocalContext.current
    // The formatting is not wrapped in remember, so it runs again on every recomposition of this
    // overload with the current context.
    val updatedText: AnnotatedString = formatText(text, context)
    // Material3 Text merges this style with the explicit arguments below, and a specified
    // letterSpacing, lineHeight or fontSize wins over the style's value. Unspecified values fall
    // back to the token's TextStyle.
    val tokenizedStyle: TextStyle = style.toTextStyle()

    // The color is passed explicitly, so it overrides any color inside tokenizedStyle unless it is
    // Color.Unspecified. decorator maps to textDecoration, and a null textAlign leaves alignment
    // to the style.
    Text(
        text = updatedText,
        modifier = modifier,
        color = color,
        letterSpacing = letterSpacing,
        textDecoration = decorator,
        textAlign = textAlign,
        lineHeight = lineHeight,
        fontSize = fontSize,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout,
        style = tokenizedStyle,
    )
}

/**
 * Shows [annotatedText] in the color that [color] resolves to for [theme].
 */
@Composable
private fun composeAnnotatedEntry(
    annotatedText: AnnotatedString,
    modifier: Modifier = Modifier,
    color: ColorToken = ColorToken.Default,
    theme: Theme = LocalTheme.current,
    style: TypographyToken = LocalTypographyToken.current,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    decorator: TextDecoration? = null,
    alignment: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    // The text is formatted with the current context before it is shown
    val context: Context = LocalContext.current
    // formatAnnotatedText is used here instead of formatText because the input is already an
    // AnnotatedString built by buildLinkedText.
    val updatedText: AnnotatedString = formatAnnotatedText(annotatedText, context)
    // Unlike the plain path, this path resolves the color token inside the same composable that
    // draws the text, instead of in a separate overload.
    val tokenizedColor: Color = resolveColor(color, theme)
    // As in HawkinsText, explicit arguments passed to Text take precedence over this style when
    // they are specified.
    val tokenizedStyle: TextStyle = style.toTextStyle()

    // textAlign is fed from the parameter named alignment. Callers reach it through
    // HawkinsContentText's textAlign, passed on by composeMetricTextEntry.
    Text(
        text = updatedText,
        modifier = modifier,
        color = tokenizedColor,
        letterSpacing = letterSpacing,
        textDecoration = decorator,
        textAlign = alignment,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout,
        style = tokenizedStyle,
    )
}

/**
 * Shows [text] either as plain text or as text with clickable links.
 */
@Composable
public fun HawkinsContentText(
    text: TextContent,
    modifier: Modifier = Modifier,
    color: ColorToken = ColorToken.Default,
    theme: Theme = LocalTheme.current,
    style: TypographyToken = LocalTypographyToken.current,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    decorator: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    onLinkClick: ((String) -> Unit)? = null,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    // Plain ignores onLinkClick entirely. For Linked, a null onLinkClick becomes an empty lambda,
    // so links are still styled and built but a click does nothing. Linked text always uses the
    // default Secondary variant and default link style, because HawkinsContentText exposes
    // neither.
    when (text) {
        is TextContent.Plain -> HawkinsText(
            text = text.text,
            modifier = modifier,
            color = color,
            theme = theme,
            style = style,
            letterSpacing = letterSpacing,
            decorator = decorator,
            textAlign = textAlign,
            lineHeight = lineHeight,
            overflow = overflow,
            softWrap = softWrap,
            minLines = minLines,
            maxLines = maxLines,
            onTextLayout = onTextLayout,
        )

        is TextContent.Linked -> composeMetricTextEntry(
            text = text.text,
            onLinkClick = onLinkClick ?: {},
            modifier = modifier,
            color = color,
            theme = theme,
            style = style,
            letterSpacing = letterSpacing,
            decorator = decorator,
            alignment = textAlign,
            lineHeight = lineHeight,
            overflow = overflow,
            softWrap = softWrap,
            minLines = minLines,
            maxLines = maxLines,
            onTextLayout = onTextLayout,
        )
    }
}
