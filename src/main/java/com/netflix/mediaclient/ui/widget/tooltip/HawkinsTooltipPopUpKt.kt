package com.netflix.mediaclient.ui.widget.tooltip

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import kotlinx.coroutines.delay

internal val TooltipDimenLarge = 12.dp
internal val TooltipDimenMedium = 8.dp
internal val TooltipDimenMediumSecondary = 8.dp
internal val TooltipDimenMediumTertiary = 8.dp
internal val TooltipDimenExtraLarge = 16.dp
internal val DefaultTooltipPosition = HawkinsTooltip.Position.Top
internal val TooltipDimenSmall = 4.dp

/**
 *
 * Hawkins Tooltip that opens over a component.
 *
 * The visibility is defined by the [visible] parameter.
 * The [style] can be any instance of [HawkinsTooltip.Style]. It optionally allows the tooltip
 * to dismiss after a predefined duration.
 * The [properties] parameter allows to customize the behavior of the [HawkinsTooltipPopup].
 * The [onDismiss] will be called when the [HawkinsTooltipPopup] requests to be dismissed.
 *
 * @param visible Whether or not the popup should be visible
 * @param modifier Modifier to apply to the root Hawkins Tooltip
 * @param style Style allowing to configure the tooltip.
 * @param properties Optional properties allowing to customize the popup behavior
 * @param onDismiss Optional block executed when the [HawkinsTooltipPopup] requests to be dismissed.
 * @param content The content to display into the [HawkinsTooltipPopup].
 */
@Composable
internal fun HawkinsTooltipPopup(
    visible: Boolean,
    modifier: Modifier = Modifier,
    style: HawkinsTooltip.Style = HawkinsTooltip.rememberHawkinsTooltipStyle(),
    properties: PopupProperties = PopupProperties(focusable = true),
    onDismiss: (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit,
) {
    // Keyed on the caller's visible, so local state resets whenever that flag changes; once the
    // timer hides the tooltip it stays hidden until visible changes again.
    var isVisible by remember(visible) { mutableStateOf(visible) }

    if (isVisible) {
        // handles the visibility transition out of composition
        val transition = remember { MutableTransitionState(false) }.apply { targetState = isVisible }

        // holds metaData computed by positionProvider
        val maxWidth = remember { mutableStateOf<Int?>(null) }
        // Null until the provider has measured the available space.
        val maxHeight = remember { mutableStateOf<Int?>(null) }
        // Used as the bias until the provider reports one.
        val tooltipTargetOffset = remember { mutableStateOf(0.5f) }
        val shouldAnimate = remember { mutableStateOf(true) }
        // Alpha stays at 0 until the position provider first reports metadata, then fades to 1
        // over 200 ms after a 150 ms delay, so the tooltip never shows before it has been placed.
        val animatedAlpha by animateFloatAsState(
            targetValue = if (shouldAnimate.value) 0f else 1f,
            animationSpec = tween(
                durationMillis = 200,
                delayMillis = 150,
            ),
            label = "tooltip_alpha_animation",
        )

        val density = LocalDensity.current
        val layoutDirection = LocalLayoutDirection.current

        // Invoked by the position provider during placement; clearing shouldAnimate here starts
        // the fade-in.
        val updateLayoutMetadata = { metaData: HawkinsTooltipPopupPositionProvider.MetaData ->
            maxWidth.value = metaData.availableWidth
            maxHeight.value = metaData.availableHeight
            tooltipTargetOffset.value = metaData.bias
            shouldAnimate.value = false
        }

        Popup(
            popupPositionProvider = HawkinsTooltipPopupPositionProvider(
                density,
                layoutDirection,
                style,
                updateLayoutMetadata,
            ),
            onDismissRequest = onDismiss,
            properties = properties,
        ) {
            // drops the popup once the transition has settled on hidden
            if (!transition.currentState && !transition.targetState) {
                isVisible = false
            }
            HawkinsTooltipContainer(
                style,
                modifier,
                maxWidth.value,
                maxHeight.value,
                tooltipTargetOffset.value,
                animatedAlpha,
            ) {
                content()
            }
        }

        val dismissAfterDuration = style.dismissAfterDuration
        if (dismissAfterDuration != null) {
            // Keyed on Unit, so the timer starts once each time the tooltip enters composition and
            // is cancelled if it leaves first.
            LaunchedEffect(Unit) {
                delay(dismissAfterDuration)
                if (isVisible) {
                    // Hides the tooltip locally without calling onDismiss.
                    isVisible = false
                }
            }
        }
    }
}
