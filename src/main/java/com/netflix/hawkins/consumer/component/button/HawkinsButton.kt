/*
 * Draws a themed, tappable button with a text label, optional leading and trailing assets and a
 * loading state. Each public overload forwards to HawkinsButtonWithAssets, which turns the button
 * type and size into Material colors, a ripple, an optional border and a text style.
 * HawkinsButtonLayout then turns the dimension tokens into padding and corner radius and lays out
 * the content. While loading, the button is disabled and a spinner is drawn over the content,
 * which stays in place but is hidden.
 */
package com.netflix.hawkins.consumer.component.button

import android.annotation.SuppressLint
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.icon.Icon
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.component.progress.HawkinsSpinner
import com.netflix.hawkins.consumer.component.progress.HawkinsSpinnerType
import com.netflix.hawkins.consumer.component.ripple.HawkinsRipple
import com.netflix.hawkins.consumer.component.ripple.rippleConfiguration
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Theme as ThemeVariant
import com.netflix.hawkins.consumer.tokens.compose.ComponentTokens
import com.netflix.hawkins.consumer.tokens.compose.LocalTheme
import com.netflix.hawkins.consumer.tokens.compose.LocalTheme as LocalThemeVariant
import com.netflix.hawkins.consumer.tokens.compose.defaultButtonTokens
import com.netflix.hawkins.consumer.tokens.compose.resolveText

/**
 * Plain text button with no assets. The arguments are passed by position, so their order must
 * match the parameters of HawkinsButtonWithAssets; the two nulls fill iconBefore and iconAfter.
 */
@Composable
public fun HawkinsButton(
    type: HawkinsButtonType,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    tokens: ComponentTokens.Button = defaultButtonTokens(),
    size: HawkinsButtonSize = HawkinsButtonSize.Standard,
    enabled: Boolean = true,
    isLoading: Boolean = false,
) {
    HawkinsButtonWithAssets(
        type,
        text,
        onClick,
        modifier,
        tokens,
        size,
        null,
        null,
        enabled,
        isLoading,
    )
}

/**
 * Provides the given theme as LocalTheme around the whole button, so defaultButtonTokens() and
 * everything drawn below read that theme instead of the caller's. The icon always goes before the
 * text, and isLoading is left at its default of false, so this overload never shows a spinner.
 */
@Deprecated(message = "Use `HawkinsButton` with `iconBefore: HawkinsButtonAsset` parameter instead")
@Composable
public fun HawkinsButton(
    type: HawkinsButtonType,
    text: String,
    onClick: () -> Unit,
    icon: HawkinsIcon,
    modifier: Modifier = Modifier,
    theme: Theme = LocalTheme.current,
    size: HawkinsButtonSize = HawkinsButtonSize.Standard,
    enabled: Boolean = true,
) {
    CompositionLocalProvider(LocalTheme provides theme) {
        HawkinsButtonWithAssets(
            type = type,
            text = text,
            onClick = onClick,
            modifier = modifier,
            tokens = defaultButtonTokens(),
            size = size,
            iconBefore = HawkinsButtonAsset.Icon(icon),
            iconAfter = null,
            enabled = enabled,
        )
    }
}

/**
 * Chooses the colors and ripple for the type, the border and the text style, then hands them to
 * HawkinsButtonLayout. The tokens are wrapped as ButtonTokenSource.Default so the layout reads its
 * dimensions from these same tokens.
 */
@Composable
private fun HawkinsButtonWithAssets(
    type: HawkinsButtonType,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    tokens: ComponentTokens.Button = defaultButtonTokens(),
    size: HawkinsButtonSize = HawkinsButtonSize.Standard,
    iconBefore: HawkinsButtonAsset? = null,
    iconAfter: HawkinsButtonAsset? = null,
    enabled: Boolean = true,
    isLoading: Boolean = false,
) {
    val colors: ButtonColors
    val ripple: HawkinsRipple
    // The when covers every HawkinsButtonType entry, which lets colors and ripple be declared as
    // val and assigned exactly once in each branch.
    when (type) {
        HawkinsButtonType.Primary -> {
            colors = ButtonDefaults.buttonColors(
                containerColor = tokens.colors.primaryBackground,
                contentColor = tokens.colors.primaryForeground,
                disabledContainerColor = tokens.colors.primaryBackgroundDisabled,
                disabledContentColor = tokens.colors.primaryForegroundDisabled,
            )
            ripple = HawkinsRipple(tokens.colors.primaryRipple)
        }
        HawkinsButtonType.Secondary -> {
            colors = ButtonDefaults.buttonColors(
                containerColor = tokens.colors.secondaryBackground,
                contentColor = tokens.colors.secondaryForeground,
                disabledContainerColor = tokens.colors.secondaryBackgroundDisabled,
                disabledContentColor = tokens.colors.secondaryForegroundDisabled,
            )
            ripple = HawkinsRipple(tokens.colors.secondaryRipple)
        }
        // Here the disabled container color is the same tertiaryBackground as the enabled one, so
        // being disabled changes only the foreground color.
        HawkinsButtonType.Tertiary -> {
            colors = ButtonDefaults.buttonColors(
                containerColor = tokens.colors.tertiaryBackground,
                contentColor = tokens.colors.tertiaryForeground,
                disabledContainerColor = tokens.colors.tertiaryBackground,
                disabledContentColor = tokens.colors.tertiaryForegroundDisabled,
            )
            ripple = HawkinsRipple(tokens.colors.tertiaryRipple)
        }
        HawkinsButtonType.Supplemental -> {
            colors = ButtonDefaults.buttonColors(
                containerColor = tokens.colors.supplementalBackground,
                contentColor = tokens.colors.supplementalForeground,
                disabledContainerColor = tokens.colors.supplementalBackgroundDisabled,
                disabledContentColor = tokens.colors.supplementalForegroundDisabled,
            )
            ripple = HawkinsRipple(tokens.colors.supplementalRipple)
        }
        HawkinsButtonType.Brand -> {
            colors = ButtonDefaults.buttonColors(
                containerColor = tokens.colors.brandBackground,
                contentColor = tokens.colors.brandForeground,
                disabledContainerColor = tokens.colors.brandBackgroundDisabled,
                disabledContentColor = tokens.colors.brandForegroundDisabled,
            )
            ripple = HawkinsRipple(tokens.colors.brandRipple)
        }
    }
    // Only supplemental buttons are outlined
    val border = if (type == HawkinsButtonType.Supplemental) {
        BorderStroke(
            tokens.dimensions.borderWidth,
            if (enabled && !isLoading) tokens.colors.supplementalBorder else tokens.colors.supplementalBorderDisabled,
        )
    } else {
        null
    }
    // Text style follows the size, for example Large uses tokens.typography.large.
    val textStyle = when (size) {
        HawkinsButtonSize.Small -> tokens.typography.small
        HawkinsButtonSize.Standard -> tokens.typography.standard
        HawkinsButtonSize.Large -> tokens.typography.large
    }
    // Remembered so the same interaction source lasts across recompositions and keeps its press
    // state.
    val interactionSource = remember { MutableInteractionSource() }
    // Passed down only to pick the spinner's theme variant while loading.
    val isBrand = type == HawkinsButtonType.Brand
    HawkinsButtonLayout(
        onClick,
        colors,
        ripple,
        border,
        textStyle,
        size,
        text,
        enabled,
        ButtonTokenSource.Default(tokens),
        interactionSource,
        modifier,
        iconBefore,
        iconAfter,
        isLoading,
        isBrand,
    )
}

/**
 * Draws one leading or trailing asset. Custom content gets a centered box of size.iconSize, while
 * an icon asset uses the Small icon size only for Small buttons and the Standard icon size for
 * Standard and Large ones.
 */
@Composable
private fun HawkinsButtonAssetContent(
    asset: HawkinsButtonAsset,
    size: HawkinsButtonSize,
    colors: ButtonColors,
) {
    when (asset) {
        is HawkinsButtonAsset.Content -> {
            Box(
                modifier = Modifier.size(size.iconSize),
                contentAlignment = Alignment.Center,
            ) {
                // Custom content reads the button's current content color through LocalContentColor,
                // so tinted children match the label.
                CompositionLocalProvider(LocalContentColor provides LocalContentColor.current) {
                    asset.content()
                }
            }
        }
        is HawkinsButtonAsset.Icon -> {
            // The null content description means the icon adds no separate accessibility label
            // next to the button text.
            Icon(
                asset.icon,
                null,
                size = if (size != HawkinsButtonSize.Small) HawkinsIconSize.Standard else HawkinsIconSize.Small,
            )
        }
    }
}

/**
 * Builds the Material Button from values that were already resolved. The caller supplies the
 * colors, ripple, border and text style, and this method supplies padding, shape, spinner and
 * content arrangement.
 */
@SuppressLint("ComposeModifierReused")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun HawkinsButtonLayout(
    onClick: () -> Unit,
    colors: ButtonColors,
    ripple: HawkinsRipple,
    border: BorderStroke?,
    textStyle: TextStyle,
    size: HawkinsButtonSize,
    text: String?,
    enabled: Boolean,
    tokenSource: ButtonTokenSource,
    interactionSource: MutableInteractionSource,
    modifier: Modifier = Modifier,
    iconBefore: HawkinsButtonAsset? = null,
    iconAfter: HawkinsButtonAsset? = null,
    isLoading: Boolean = false,
    isBrand: Boolean = false,
) {
    // Copies the nine dimension tokens, taken from either the default tokens or a custom spec,
    // into a ButtonDimensions. The values are passed by position, so the order must match
    // ButtonDimensions' parameters.
    val dimensions = when (tokenSource) {
        is ButtonTokenSource.Default -> ButtonDimensions(
            tokenSource.tokens.dimensions.smallPaddingTop,
            tokenSource.tokens.dimensions.smallPaddingBottom,
            tokenSource.tokens.dimensions.standardPaddingTop,
            tokenSource.tokens.dimensions.standardPaddingBottom,
            tokenSource.tokens.dimensions.largePaddingTop,
            tokenSource.tokens.dimensions.largePaddingBottom,
            tokenSource.tokens.dimensions.horizontalPadding,
            tokenSource.tokens.dimensions.cornerRadius,
            tokenSource.tokens.dimensions.itemSpacing,
        )
        is ButtonTokenSource.Custom -> ButtonDimensions(
            tokenSource.spec.dimensions.smallPaddingTop,
            tokenSource.spec.dimensions.smallPaddingBottom,
            tokenSource.spec.dimensions.standardPaddingTop,
            tokenSource.spec.dimensions.standardPaddingBottom,
            tokenSource.spec.dimensions.largePaddingTop,
            tokenSource.spec.dimensions.largePaddingBottom,
            tokenSource.spec.dimensions.horizontalPadding,
            tokenSource.spec.dimensions.cornerRadius,
            tokenSource.spec.dimensions.itemSpacing,
        )
    }
    // Setting the minimum interactive size to Dp.Unspecified drops Material's enlarged touch
    // target, so the button's size comes only from its padding and content. The ripple
    // configuration built from the chosen ripple applies to this Button only.
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentSize provides Dp.Unspecified,
        LocalRippleConfiguration provides rippleConfiguration(ripple),
    ) {
        // Vertical padding depends on the size, for example Small uses smallPaddingTop and
        // smallPaddingBottom. Horizontal padding is the same for every size.
        val (paddingTop, paddingBottom) = when (size) {
            HawkinsButtonSize.Small -> dimensions.smallPaddingTop to dimensions.smallPaddingBottom
            HawkinsButtonSize.Standard -> dimensions.standardPaddingTop to dimensions.standardPaddingBottom
            HawkinsButtonSize.Large -> dimensions.largePaddingTop to dimensions.largePaddingBottom
        }
        val horizontalPadding = dimensions.horizontalPadding
        // Standard and Large buttons share the Standard icon size for the spinner, so only Small
        // buttons get a smaller one.
        val spinnerSize = if (size == HawkinsButtonSize.Small) {
            HawkinsButtonSize.Small.iconSize
        } else {
            HawkinsButtonSize.Standard.iconSize
        }
        // Button is disabled while loading, so taps are ignored and the disabled colors apply.
        // Elevation is null, so no shadow is drawn.
        Button(
            onClick = onClick,
            // A non-zero minimum width keeps the Button's own default minimum width from applying
            modifier = modifier.defaultMinSize(minWidth = 1.dp),
            enabled = enabled && !isLoading,
            shape = RoundedCornerShape(dimensions.cornerRadius),
            colors = colors,
            elevation = null,
            border = border,
            contentPadding = PaddingValues(horizontalPadding, paddingTop, horizontalPadding, paddingBottom),
            interactionSource = interactionSource,
        ) {
            // The spinner and the content row are stacked in one centered Box, so the spinner sits
            // over the middle of the hidden content.
            Box(contentAlignment = Alignment.Center) {
                if (isLoading) {
                    // Brand buttons always give the spinner the Dark theme variant, while the
                    // other types keep the current theme.
                    val themeVariant = if (isBrand) ThemeVariant.Dark else LocalThemeVariant.current
                    CompositionLocalProvider(LocalThemeVariant provides themeVariant) {
                        HawkinsSpinner(
                            modifier = Modifier.size(spinnerSize),
                            type = HawkinsSpinnerType.Standard,
                            strokeWidth = 2.dp,
                        )
                    }
                }
                // The content stays laid out but invisible while loading so the button keeps its size
                Row(
                    modifier = Modifier
                        .width(IntrinsicSize.Max)
                        .alpha(if (isLoading) 0f else 1f),
                    horizontalArrangement = Arrangement.spacedBy(dimensions.itemSpacing),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The asset slots appear in a fixed order: leading asset, text, trailing
                    // asset.
                    if (iconBefore != null) {
                        HawkinsButtonAssetContent(iconBefore, size, colors)
                    }
                    // Text is typed as nullable here, but HawkinsButtonWithAssets always passes a
                    // non-null string.
                    if (text != null) {
                        // Inside a row whose width is its largest intrinsic width, the weight lets
                        // the text fill whatever width is left after the assets.
                        Box(
                            modifier = Modifier.weight(1f),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            // The text is centered only when there are no assets; otherwise
                            // TextAlign is left unset. Labels longer than three lines end with an
                            // ellipsis.
                            Text(
                                text = resolveText(text, LocalContext.current),
                                textAlign = if (iconAfter == null && iconBefore == null) TextAlign.Center else null,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 3,
                                style = textStyle,
                            )
                        }
                    }
                    // The trailing asset is placed after the weighted text box, so it sits at the
                    // row's end edge.
                    if (iconAfter != null) {
                        HawkinsButtonAssetContent(iconAfter, size, colors)
                    }
                }
            }
        }
    }
}
