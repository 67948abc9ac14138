package com.netflix.hawkins.consumer.component.link

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import com.netflix.hawkins.consumer.component.variant.Variant
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.resolveColor

/** The colours of a link, at rest and while pressed. */
data class LinkStyle(val color: Color, val pressedColor: Color)

/** The link colours of [variant] in [theme]. */
fun defaultLinkStyle(theme: Theme, variant: Variant): LinkStyle = when (variant) {
    Variant.Primary -> LinkStyle(
        resolveColor(Token.Color.LinkPrimary, theme),
        resolveColor(Token.Color.LinkPrimaryPressed, theme),
    )
    Variant.Secondary -> LinkStyle(
        resolveColor(Token.Color.LinkSecondary, theme),
        resolveColor(Token.Color.LinkSecondaryPressed, theme),
    )
}

private val MarkdownLink = Regex("""\[([^\]]+)]\(([^)\s]+)\)""")

/**
 * [text] with each markdown link `[label](url)` shown as its label, underlined in [linkStyle]'s
 * colours. A click on a label hands its url to [onLinkClick]; an exception thrown there goes to
 * [onLinkError], and is thrown on unless that returns true.
 */
fun buildLinkedText(
    text: String,
    linkStyle: LinkStyle,
    onLinkClick: (String) -> Unit,
    onLinkError: (Exception) -> Boolean,
): AnnotatedString = buildAnnotatedString {
    val styles = TextLinkStyles(
        style = SpanStyle(color = linkStyle.color, textDecoration = TextDecoration.Underline),
        pressedStyle = SpanStyle(color = linkStyle.pressedColor, textDecoration = TextDecoration.Underline),
    )
    var end = 0
    for (match in MarkdownLink.findAll(text)) {
        append(text.substring(end, match.range.first))
        val (label, url) = match.destructured
        val link = LinkAnnotation.Clickable(url, styles) {
            try {
                onLinkClick(url)
            } catch (e: Exception) {
                if (!onLinkError(e)) throw e
            }
        }
        withLink(link) { append(label) }
        end = match.range.last + 1
    }
    append(text.substring(end))
}
