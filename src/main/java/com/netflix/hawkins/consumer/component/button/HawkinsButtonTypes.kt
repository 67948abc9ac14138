package com.netflix.hawkins.consumer.component.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.compose.ComponentTokens

/** Button styles: each has its own colours, and Supplemental buttons are outlined. */
enum class HawkinsButtonType {
    Primary,
    Secondary,
    Tertiary,
    Supplemental,
    Brand,
}

/** Button sizes, with the size of an icon or custom asset in a button of that size. */
enum class HawkinsButtonSize(val iconSize: Dp) {
    Small(16.dp),
    Standard(24.dp),
    Large(24.dp),
}

/** An icon or custom content shown before or after a button's label. */
sealed class HawkinsButtonAsset {
    class Icon(val icon: HawkinsIcon) : HawkinsButtonAsset()
    class Content(val content: @Composable () -> Unit) : HawkinsButtonAsset()
}

/** What an icon button shows: an icon, or custom content tinted with the button's content colour. */
sealed class IconButtonContent {
    class Icon(val icon: HawkinsIcon) : IconButtonContent()
    class Custom(val content: @Composable () -> Unit) : IconButtonContent()
}

/** Where a button takes its dimensions from: the theme's button tokens, or a custom set. */
sealed class ButtonTokenSource {
    class Default(val tokens: ComponentTokens.Button) : ButtonTokenSource()
    class Custom(val spec: ComponentTokens.Button) : ButtonTokenSource()
}

/** The paddings, corner radius and spacing of a button's layout. */
data class ButtonDimensions(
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
