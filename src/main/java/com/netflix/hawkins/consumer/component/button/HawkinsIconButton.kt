/*
 * Draws a square, icon-only Material3 button whose colours, ripple, border, side length, padding
 * and corner radius all come from design tokens chosen by button type, size and theme. The public
 * entry point wraps the icon in IconButtonContent.Icon and hands everything to the private
 * container. The container first resolves colours and ripple per type, then picks dimensions per
 * size. It then provides the ripple configuration and finally renders a Button holding either a
 * token-sized Icon or a centred custom Box.
 */
package com.netflix.hawkins.consumer.component.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.component.icon.Icon
import com.netflix.hawkins.consumer.component.ripple.HawkinsRipple as HawkinsRippleStyle
import com.netflix.hawkins.consumer.component.ripple.rippleConfiguration
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.compose.LocalTheme
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.hawkins.consumer.tokens.Token.Color as ColorToken
import com.netflix.hawkins.consumer.tokens.DesignToken.DimensionToken

/**
 * Each dimension token's size is read once, when the file's top-level values initialise, and
 * treated as a dp value.
 */
private val ButtonBorderWidth: Dp = DimensionToken.ButtonIconBorderWidth.size.dp
private val SmallPadding: Dp = DimensionToken.ButtonIconSpaceSmall.size.dp
private val StandardPadding: Dp = DimensionToken.ButtonIconSpace.size.dp
private val LargePadding: Dp = DimensionToken.ButtonIconSpaceLarge.size.dp
private val SmallCornerRadius: Dp = DimensionToken.ButtonIconBorderRadiusSmall.size.dp
private val StandardCornerRadius: Dp = DimensionToken.ButtonIconBorderRadius.size.dp
private val LargeCornerRadius: Dp = DimensionToken.ButtonIconBorderRadiusLarge.size.dp

/**
 * Shared renderer for both content kinds; it opts in to experimental Material3 API and reads the
 * theme from LocalTheme unless one is passed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun HawkinsIconButtonContainer(
  type: HawkinsButtonType,
  onClick: () -> Unit,
  content: IconButtonContent,
  contentDescription: String?,
  modifier: Modifier = Modifier,
  theme: Theme = LocalTheme.current,
  size: HawkinsButtonSize = HawkinsButtonSize.Standard,
  enabled: Boolean = true,
) {
  // Both values are declared without initialisers, so every branch of the when below must assign
  // both or the later reads will not compile.
  val colors: ButtonColors
  val rippleStyle: HawkinsRippleStyle
  when (type) {
    HawkinsButtonType.Primary -> {
      // The four positional arguments follow the Material3 order: container, content, disabled
      // container, then disabled content colour.
      colors = ButtonDefaults.buttonColors(
        resolveColor(ColorToken.PrimaryContainer, theme),
        resolveColor(ColorToken.PrimaryContent, theme),
        resolveColor(ColorToken.PrimaryDisabledContainer, theme),
        resolveColor(ColorToken.PrimaryDisabledContent, theme),
      )
      rippleStyle = HawkinsRippleStyle(theme, ColorToken.PrimaryRipple)
    }
    HawkinsButtonType.Secondary -> {
      colors = ButtonDefaults.buttonColors(
        resolveColor(ColorToken.SecondaryContainer, theme),
        resolveColor(ColorToken.SecondaryContent, theme),
        resolveColor(ColorToken.SecondaryDisabledContainer, theme),
        resolveColor(ColorToken.SecondaryDisabledContent, theme),
      )
      rippleStyle = HawkinsRippleStyle(theme, ColorToken.SecondaryRipple)
    }
    HawkinsButtonType.Tertiary -> {
      // The container keeps the same color when disabled.
      colors = ButtonDefaults.buttonColors(
        resolveColor(ColorToken.TertiaryContainer, theme),
        resolveColor(ColorToken.TertiaryContent, theme),
        resolveColor(ColorToken.TertiaryContainer, theme),
        resolveColor(ColorToken.TertiaryDisabledContent, theme),
      )
      rippleStyle = HawkinsRippleStyle(theme, ColorToken.TertiaryRipple)
    }
    HawkinsButtonType.Supplemental -> {
      colors = ButtonDefaults.buttonColors(
        resolveColor(ColorToken.SupplementalContainer, theme),
        resolveColor(ColorToken.SupplementalAndBrandContent, theme),
        resolveColor(ColorToken.SupplementalDisabledContainer, theme),
        resolveColor(ColorToken.SupplementalDisabledContent, theme),
      )
      rippleStyle = HawkinsRippleStyle(theme, ColorToken.SupplementalRipple)
    }
    HawkinsButtonType.Brand -> {
      colors = ButtonDefaults.buttonColors(
        resolveColor(ColorToken.BrandContainer, theme),
        resolveColor(ColorToken.SupplementalAndBrandContent, theme),
        resolveColor(ColorToken.BrandDisabledContainer, theme),
        resolveColor(ColorToken.BrandDisabledContent, theme),
      )
      rippleStyle = HawkinsRippleStyle(theme, ColorToken.BrandRipple)
    }
  }
  // The outer side length is fixed per size: Small is 32dp, Standard is 40dp and Large is 48dp.
  // The token padding below is taken out of that square on every side.
  val buttonSize = when (size) {
    HawkinsButtonSize.Small -> 32.0f.dp
    HawkinsButtonSize.Standard -> 40.0f.dp
    HawkinsButtonSize.Large -> 48.0f.dp
  }
  val padding = when (size) {
    HawkinsButtonSize.Small -> SmallPadding
    HawkinsButtonSize.Standard -> StandardPadding
    HawkinsButtonSize.Large -> LargePadding
  }
  val cornerRadius = when (size) {
    HawkinsButtonSize.Small -> SmallCornerRadius
    HawkinsButtonSize.Standard -> StandardCornerRadius
    HawkinsButtonSize.Large -> LargeCornerRadius
  }
  // The ripple configuration is provided around the Button itself, so the Button's own press
  // indication picks up the type's ripple colour rather than the default.
  CompositionLocalProvider(LocalRippleConfiguration provides rippleConfiguration(rippleStyle)) {
    // Only Supplemental and Brand buttons draw a border.
    val border = when (type to enabled) {
      HawkinsButtonType.Supplemental to true ->
        BorderStroke(ButtonBorderWidth, resolveColor(ColorToken.SupplementalBorder, theme))
      HawkinsButtonType.Supplemental to false ->
        BorderStroke(ButtonBorderWidth, resolveColor(ColorToken.SupplementalDisabledBorder, theme))
      HawkinsButtonType.Brand to true ->
        BorderStroke(ButtonBorderWidth, resolveColor(ColorToken.BrandBorder, theme))
      HawkinsButtonType.Brand to false ->
        BorderStroke(ButtonBorderWidth, resolveColor(ColorToken.BrandDisabledBorder, theme))
      else -> null
    }
    // The caller's modifier comes first, and size then fixes both width and height to buttonSize.
    // Passing null for elevation removes the shadow, and PaddingValues(padding) applies the same
    // inset on all four sides.
    Button(
      onClick = onClick,
      modifier = modifier.size(buttonSize),
      enabled = enabled,
      shape = RoundedCornerShape(cornerRadius),
      colors = colors,
      elevation = null,
      border = border,
      contentPadding = PaddingValues(padding),
    ) {
      // For a plain icon, only the Small size gets the small icon size; Standard and Large both
      // use HawkinsIconSize.Standard.
      when (content) {
        is IconButtonContent.Icon -> Icon(
          content.icon,
          contentDescription,
          size = if (size != HawkinsButtonSize.Small) HawkinsIconSize.Standard else HawkinsIconSize.Small,
        )
        is IconButtonContent.Custom -> Box(
          modifier = Modifier.size(size.iconSize),
          contentAlignment = Alignment.Center,
        ) {
          // Custom content that reads LocalContentColor is tinted with the content colour resolved
          // for this type, matching how the built-in icon is coloured.
          CompositionLocalProvider(LocalContentColor provides colors.contentColor) {
            content.content()
          }
        }
      }
    }
  }
}

/**
 * Icon-only button styled by [type] and [size].
 */
@Composable
public fun HawkinsIconButton(
  type: HawkinsButtonType,
  onClick: () -> Unit,
  icon: HawkinsIcon,
  contentDescription: String?,
  modifier: Modifier = Modifier,
  theme: Theme = LocalTheme.current,
  size: HawkinsButtonSize = HawkinsButtonSize.Standard,
  enabled: Boolean = true,
) {
  // Arguments are passed by position, so they must stay in the same order as the container's
  // parameters. The icon is wrapped as IconButtonContent.Icon so that the container takes its Icon
  // branch.
  HawkinsIconButtonContainer(
    type,
    onClick,
    IconButtonContent.Icon(icon),
    contentDescription,
    modifier,
    theme,
    size,
    enabled,
  )
}
