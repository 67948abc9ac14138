/*
 * Turns the button design tokens into Compose values for one theme. Colours go through
 * resolveColor with that theme, dimensions become dp, and label styles go through toTextStyle. The
 * results are grouped into the data classes nested in ComponentTokens. defaultButtonTokens binds
 * this to the current LocalTheme, and HawkinsColorDefaults copies its result to swap in label
 * colours. Because every group is a data class, callers can change single fields with copy and
 * leave the rest unchanged.
 */
package com.netflix.hawkins.consumer.tokens.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.DesignToken
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token

/** The resolved tokens of the components, for one theme. */
object ComponentTokens {

    /** A button's colours for each button type, its dimensions and its label styles. */
    data class Button(
        val colors: ButtonColors,
        val dimensions: ButtonDimensions,
        val typography: ButtonTypography,
    )

    /**
     * Each of the five button types has a background, a foreground, disabled variants and a ripple
     * colour. The fields are not uniform: tertiary has no disabled background, and only
     * supplemental has border colours. Code that handles every type has to allow for these gaps.
     */
    data class ButtonColors(
        val primaryBackground: Color,
        val primaryForeground: Color,
        val primaryBackgroundDisabled: Color,
        val primaryForegroundDisabled: Color,
        val primaryRipple: Color,
        val secondaryBackground: Color,
        val secondaryForeground: Color,
        val secondaryBackgroundDisabled: Color,
        val secondaryForegroundDisabled: Color,
        val secondaryRipple: Color,
        val tertiaryBackground: Color,
        val tertiaryForeground: Color,
        val tertiaryForegroundDisabled: Color,
        val tertiaryRipple: Color,
        val supplementalBackground: Color,
        val supplementalForeground: Color,
        val supplementalBackgroundDisabled: Color,
        val supplementalForegroundDisabled: Color,
        val supplementalRipple: Color,
        val supplementalBorder: Color,
        val supplementalBorderDisabled: Color,
        val brandBackground: Color,
        val brandForeground: Color,
        val brandBackgroundDisabled: Color,
        val brandForegroundDisabled: Color,
        val brandRipple: Color,
    )

    /**
     * Top and bottom padding differ for each button size (small, standard and large). Horizontal
     * padding, corner radius, border width and the spacing between icon and text are shared by all
     * sizes.
     */
    data class ButtonDimensions(
        val borderWidth: Dp,
        val smallPaddingTop: Dp,
        val smallPaddingBottom: Dp,
        val standardPaddingTop: Dp,
        val standardPaddingBottom: Dp,
        val largePaddingTop: Dp,
        val largePaddingBottom: Dp,
        val horizontalPadding: Dp,
        val cornerRadius: Dp,
        val itemSpacing: Dp,
    )

    /**
     * Holds one label text style for each button size.
     */
    data class ButtonTypography(
        val small: TextStyle,
        val standard: TextStyle,
        val large: TextStyle,
    )
}

/** The button tokens of [theme]. */
fun buttonTokens(theme: Theme): ComponentTokens.Button {
    // Binds [theme] once, so every colour in the result is resolved for the same theme.
    fun color(token: Token.Color) = resolveColor(token, theme)
    // Builds a new Button value on every call, resolving every token again. Some dimensions come
    // from Token.Dimension through value() and others from DesignToken.DimensionToken through
    // size. Both sources are taken as plain numbers and turned into dp, so a token given in
    // another unit would come out wrong. The standard label style reads
    // Token.Typography.ButtonText, while small and large read the snake_case entries.
    return ComponentTokens.Button(
        colors = ComponentTokens.ButtonColors(
            primaryBackground = color(Token.Color.ButtonPrimaryBackground),
            primaryForeground = color(Token.Color.ButtonPrimaryForeground),
            primaryBackgroundDisabled = color(Token.Color.ButtonPrimaryBackgroundDisabled),
            primaryForegroundDisabled = color(Token.Color.ButtonPrimaryForegroundDisabled),
            primaryRipple = color(Token.Color.ButtonPrimaryRipple),
            secondaryBackground = color(Token.Color.ButtonSecondaryBackground),
            secondaryForeground = color(Token.Color.ButtonSecondaryForeground),
            secondaryBackgroundDisabled = color(Token.Color.ButtonSecondaryBackgroundDisabled),
            secondaryForegroundDisabled = color(Token.Color.ButtonSecondaryForegroundDisabled),
            secondaryRipple = color(Token.Color.ButtonSecondaryRipple),
            tertiaryBackground = color(Token.Color.ButtonTertiaryBackground),
            tertiaryForeground = color(Token.Color.ButtonTertiaryForeground),
            tertiaryForegroundDisabled = color(Token.Color.ButtonTertiaryForegroundDisabled),
            tertiaryRipple = color(Token.Color.ButtonTertiaryRipple),
            supplementalBackground = color(Token.Color.ButtonSupplementalBackground),
            supplementalForeground = color(Token.Color.ButtonSupplementalForeground),
            supplementalBackgroundDisabled = color(Token.Color.ButtonSupplementalBackgroundDisabled),
            supplementalForegroundDisabled = color(Token.Color.ButtonSupplementalForegroundDisabled),
            supplementalRipple = color(Token.Color.ButtonSupplementalRipple),
            supplementalBorder = color(Token.Color.ButtonSupplementalBorder),
            supplementalBorderDisabled = color(Token.Color.ButtonSupplementalBorderDisabled),
            brandBackground = color(Token.Color.ButtonBrandBackground),
            brandForeground = color(Token.Color.ButtonBrandForeground),
            brandBackgroundDisabled = color(Token.Color.ButtonBrandBackgroundDisabled),
            brandForegroundDisabled = color(Token.Color.ButtonBrandForegroundDisabled),
            brandRipple = color(Token.Color.ButtonBrandRipple),
        ),
        dimensions = ComponentTokens.ButtonDimensions(
            borderWidth = DesignToken.DimensionToken.ButtonBorderWidth.size.dp,
            smallPaddingTop = Token.Dimension.ButtonSpaceTopSmall.value().dp,
            smallPaddingBottom = Token.Dimension.ButtonSpaceBottomSmall.value().dp,
            standardPaddingTop = Token.Dimension.ButtonSpaceTop.value().dp,
            standardPaddingBottom = DesignToken.DimensionToken.ButtonSpaceBottom.size.dp,
            largePaddingTop = Token.Dimension.ButtonSpaceTopLarge.value().dp,
            largePaddingBottom = DesignToken.DimensionToken.ButtonSpaceBottomLarge.size.dp,
            horizontalPadding = Token.Dimension.ButtonSpaceHorizontal.value().dp,
            cornerRadius = DesignToken.DimensionToken.ButtonBorderRadius.size.dp,
            itemSpacing = DesignToken.DimensionToken.ButtonSpaceBetweenIconText.size.dp,
        ),
        typography = ComponentTokens.ButtonTypography(
            small = Token.Typography.button_text_small.toTextStyle(),
            standard = Token.Typography.ButtonText.toTextStyle(),
            large = Token.Typography.button_text_large.toTextStyle(),
        ),
    )
}

/** The button tokens of the current theme ([LocalTheme]). */
@Composable
@ReadOnlyComposable
fun defaultButtonTokens(): ComponentTokens.Button = buttonTokens(LocalTheme.current)

