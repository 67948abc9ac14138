/*
 * Draws a full-width themed card button with a leading icon and a label, plus preview hosts and a
 * ripple helper. Every color comes from a Hawkins token resolved against the given theme. The
 * ripple token is installed as a composition local before the Card is built, so the Card's press
 * feedback reads it. The label color switches on enabled. The preview functions differ only in
 * theme, label and enabled flag, and all go through one sheet-colored host.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.component.icon.Icon
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.LocalTheme
import com.netflix.hawkins.consumer.tokens.compose.resolveColor

/**
 * Button styling specifically build to span fully the container width,
 * this is often used in a container of bottom sheet or dialog etc...
 *
 * # Container:
 * The button is as wide as the container (sheet).
 * We enforce 16dp margin on either side, and contain whatever content inside that margin span.
 *
 * # Content:
 * ## Text center
 * Text is generally rendered centered.
 *
 * ## Icon:
 * icons are right next to the left margin.
 *
 * # Shape:
 * Corners are simply rounded by 16.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun ButtonFullForSheet(
    label: String,
    icon: HawkinsIcon,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    theme: Theme = LocalTheme.current,
    onClick: () -> Unit = {},
) {
    // The provider must enclose the Card, because the Card reads LocalRippleConfiguration only
    // inside this scope; outside it the default ripple would be used.
    CompositionLocalProvider(
        LocalRippleConfiguration provides rippleConfiguration(resolveColor(Token.Color.ButtonRipple, theme)),
    ) {
        val shape = RoundedCornerShape(16.dp)
        // Enabled and disabled container colors share the ButtonSurface token, so disabling never
        // changes the background; only the icon and label color shows the disabled state.
        val buttonColor =
            CardDefaults.cardColors(
                containerColor = resolveColor(Token.Color.ButtonSurface, theme),
                disabledContainerColor = resolveColor(Token.Color.ButtonSurface, theme),
            )
        // Semantics sets the Button role on top of the Card's own click handling, so accessibility
        // services announce it as a button.
        Card(
            onClick = onClick,
            modifier = modifier.fillMaxWidth().semantics { role = Role.Button },
            enabled = enabled,
            shape = shape,
            colors = buttonColor,
        ) {
            // top level is a row for both icon and text (and margins)
            val textColor = if (enabled) Token.Color.ButtonContent else Token.Color.ButtonContentDisabled
            // The 16dp horizontal padding makes the side margins, and the 10dp vertical padding
            // sets the space around the row's content.
            val rowModifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 10.dp)
            // Centering vertically keeps the icon level with the label, even when a long label
            // wraps to several lines.
            Row(
                modifier = rowModifier,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // icon next to margin
                Icon(
                    icon,
                    null,
                    theme = theme,
                    size = HawkinsIconSize.Standard,
                    color = textColor,
                )

                // The fixed 12dp gap keeps the label clear of the icon.
                Spacer(modifier = Modifier.width(12.dp))
                // TextAlign.Center centers lines within the text's own bounds, which shows when a
                // long label wraps, as in the long-text preview.
                HawkinsText(
                    label,
                    Modifier.align(Alignment.CenterVertically),
                    textColor,
                    theme,
                    Token.Typography.ButtonLabel,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

@Composable
public fun ButtonFullForSheetDarkPreview() {
    ButtonFullForSheetPreview(theme = Theme.Dark, label = "Sheet button")
}

@Composable
public fun ButtonFullForSheetLightPreview() {
    ButtonFullForSheetPreview(theme = Theme.Light, label = "Sheet button")
}

@Composable
public fun ButtonFullForSheetLongTextDarkPreview() {
    ButtonFullForSheetPreview(
        theme = Theme.Dark,
        label = "howdy this is a sheet button that " +
                "spans across the whole sheet again this is a sheet button that " +
                "spans across the whole sheet",
    )
}

@Composable
public fun ButtonFullForSheetDarkDisabledPreview() {
    ButtonFullForSheetPreview(theme = Theme.Dark, label = "Sheet button", enabled = false)
}

/**
 * Shared preview host; the four preview functions above pass only theme, label and, for the
 * disabled case, enabled=false.
 */
@Composable
public fun ButtonFullForSheetPreview(
    theme: Theme,
    label: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // Painting the SheetBackground token behind the button shows it against the surface it is
    // built for.
    Box(
        modifier = modifier.background(color = resolveColor(Token.Color.SheetBackground, theme)),
        contentAlignment = Alignment.Center,
    ) {
        ButtonFullForSheet(
            icon = HawkinsIcon.Sample,
            theme = theme,
            label = label,
            enabled = enabled,
        )
    }
}

/**
 * The token color is split in two: its RGB is drawn fully opaque, and its own alpha becomes the
 * pressed and focused opacity. For example, a token with alpha 0.2 gives an opaque ripple shown at
 * 0.2 when pressed or focused. Dragged (0.16) and hovered (0.08) stay fixed whatever the token
 * holds.
 */
@OptIn(ExperimentalMaterial3Api::class)
public fun rippleConfiguration(color: Color): RippleConfiguration =
    RippleConfiguration(
        color = color.copy(alpha = 1f),
        rippleAlpha = RippleAlpha(
            pressedAlpha = color.alpha,
            focusedAlpha = color.alpha,
            draggedAlpha = 0.16f,
            hoveredAlpha = 0.08f,
        ),
    )
