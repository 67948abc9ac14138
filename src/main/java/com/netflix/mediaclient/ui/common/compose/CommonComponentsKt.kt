/*
 * Compose modifier helpers for scroll-aware edge fades, visibility-driven impression callbacks, an
 * animated shimmer placeholder and an animated success icon. The list-state fade derives start and
 * end fractions from LazyListState through derivedStateOf and hands them to the ratio-based
 * horizontalFadingEdge, which draws the content offscreen and then masks it with a gradient.
 * Impression helpers report through LaunchedEffect, so a callback fires when its effect enters
 * composition, not on every recomposition. AnimatedSuccess fades in an icon while rotating it,
 * then calls back after a pause.
 */
package com.netflix.mediaclient.ui.common.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.component.icon.Icon
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.nfgsdk.R
import kotlinx.coroutines.delay

/**
 * 1000 ms with no delay and FastOutSlowIn easing, shared by the fade-in and the rotation so that
 * both finish together.
 */
internal val successTween = TweenSpec<Float>(1000, 0, FastOutSlowInEasing)

/**
 * Wrapped in composed because fadingEdgeModifier calls remember, which needs a composition.
 */
fun Modifier.horizontalFadingEdge(
    maxFadeWidth: Float,
    lazyRowListState: LazyListState,
) = composed {
    fadingEdgeModifier(
        lazyRowListState = lazyRowListState,
        maxFadeWidth = maxFadeWidth,
        modifier = this,
    )
}

fun <T : Any> Modifier.impression(
    key: T,
    lazyListState: LazyListState,
    onItemViewed: (T) -> Unit,
) = composed {
    trackItemImpression(key = key, lazyListState = lazyListState, onItemViewed = onItemViewed, modifier = this)
}

/**
 * Stops run transparent to opaque to opaque to transparent, so with ratios 0.1 and 0.1 the content
 * is fully opaque between 10% and 90% of the width. Offscreen compositing keeps the DstIn blend
 * from touching anything drawn beneath this layer.
 */
fun Modifier.horizontalFadingEdge(
    fadeStartRatio: Float,
    fadeEndRatio: Float,
): Modifier {
    val gradient = Brush.horizontalGradient(
        0f to Color.Transparent,
        fadeStartRatio to Color.Black,
        1f - fadeEndRatio to Color.Black,
        1f to Color.Transparent,
    )
    return this
        .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
        .drawWithContent { drawHorizontalFade(gradient, this) }
}

/**
 * Fires once each time the modified element enters composition, whether or not it is on screen.
 */
fun Modifier.impression(
    onItemViewed: () -> Unit,
) = composed {
    trackImpression(onItemViewed = onItemViewed, modifier = this)
}

/**
 * DstIn keeps the already drawn content scaled by the brush alpha, so transparent stops erase the
 * edges.
 */
private fun drawHorizontalFade(brush: Brush, scope: ContentDrawScope) {
    scope.drawContent()
    scope.drawRect(
        brush = brush,
        blendMode = BlendMode.DstIn,
    )
}

private fun drawVerticalFade(brush: Brush, scope: ContentDrawScope) {
    scope.drawContent()
    scope.drawRect(
        brush = brush,
        blendMode = BlendMode.DstIn,
    )
}

@Composable
private fun trackImpression(
    onItemViewed: () -> Unit,
    modifier: Modifier
): Modifier {
    // Keyed on Unit, so recompositions do not relaunch it; only leaving and re-entering
    // composition does.
    LaunchedEffect(Unit) {
        onItemViewed()
    }
    return modifier
}

@Composable
private fun <T : Any> trackItemImpression(
    key: T,
    lazyListState: LazyListState,
    onItemViewed: (T) -> Unit,
    modifier: Modifier
): Modifier {
    // derivedStateOf makes readers recompose only when the boolean flips, not on every scroll
    // frame.
    val isItemVisible by remember {
        derivedStateOf {
            lazyListState.isItemVisible(key)
        }
    }

    // While the item is scrolled out, the effect leaves composition, so scrolling it back in fires
    // onItemViewed again.
    if (isItemVisible) {
        LaunchedEffect(Unit) {
            onItemViewed(key)
        }
    }
    return modifier
}

fun Modifier.verticalFadingEdge(
    fadeStartRatio: Float,
    fadeEndRatio: Float,
): Modifier {
    val gradient =
        Brush.verticalGradient(
            0f to Color.Transparent,
            fadeStartRatio to Color.Black,
            1f - fadeEndRatio to Color.Black,
            1f to Color.Transparent,
        )
    return this
        .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
        .drawWithContent {
            drawVerticalFade(gradient, scope = this)
        }
}

@Composable
internal fun AnimatedSuccess(
    visible: Boolean,
    modifier: Modifier = Modifier,
    size: HawkinsIconSize = HawkinsIconSize.Standard,
    onAnimationEnd: (() -> Unit)?
) {
    // Content is composed only while shown, so the rotation in AnimatedSuccessContent restarts
    // from its initial angle each time visible turns true.
    AnimatedVisibility(visible = visible, modifier = modifier, enter = fadeIn(successTween)) {
        AnimatedSuccessContent(size = size, onAnimationEnd = onAnimationEnd, scope = this)
    }
}

fun Modifier.conditional(
    condition: Boolean,
    ifTrue: Modifier.() -> Modifier,
    ifFalse: Modifier.() -> Modifier = { this },
): Modifier {
    // The default ifFalse returns the receiver unchanged, so a false condition adds nothing to the
    // chain.
    return if (condition) {
        ifTrue(this)
    } else {
        ifFalse(this)
    }
}

fun <T> Modifier.nullConditional(
    argument: T?,
    ifNotNull: Modifier.(T) -> Modifier,
    ifNull: Modifier.() -> Modifier = { this },
): Modifier {
    // The argument passes to ifNotNull already smart-cast to non-null T.
    return if (argument != null) {
        ifNotNull(this, argument)
    } else {
        ifNull(this)
    }
}

@Composable
private fun fadingEdgeModifier(
    lazyRowListState: LazyListState,
    maxFadeWidth: Float,
    modifier: Modifier,
): Modifier {
    // Both fractions are re-read whenever the list's layout info or scroll position changes.
    val fadeStartRatio by remember {
        derivedStateOf { startFadeFraction(state = lazyRowListState, maxFadeWidth = maxFadeWidth) }
    }
    val fadeEndRatio by remember {
        derivedStateOf { endFadeFraction(state = lazyRowListState, maxFadeWidth = maxFadeWidth) }
    }
    return modifier.horizontalFadingEdge(
        fadeStartRatio = fadeStartRatio,
        fadeEndRatio = fadeEndRatio,
    )
}

@Composable
fun Modifier.shimmerBrush(
    width: Int = 250,
    height: Float = 270f,
    duration: Int = 1500,
    baseColor: Color = resolveColor(Token.Color.ForegroundSubtle)
): Modifier {
    return this
        .composed {
            shimmerModifier(
                baseColor = baseColor,
                duration = duration,
                width = width,
                height = height,
                modifier = this
            )
        }
}

@Composable
private fun shimmerModifier(
    baseColor: Color,
    duration: Int,
    width: Int,
    height: Float,
    modifier: Modifier
): Modifier {
    // Alpha rises to 0.4 in the middle and falls symmetrically, giving a bright band in the centre
    // of the gradient.
    val shimmerColors = listOf(
        baseColor.copy(alpha = 0.2f),
        baseColor.copy(alpha = 0.3f),
        baseColor.copy(alpha = 0.4f),
        baseColor.copy(alpha = 0.3f),
        baseColor.copy(alpha = 0.2f)
    )

    val transition = rememberInfiniteTransition(label = "Shimmer transition")
    // Moves linearly from 0 to duration + width over duration ms, then restarts. With width 250
    // and duration 1500 it runs 0 to 1750.
    val translateAnimation = transition.animateFloat(
        initialValue = 0f,
        targetValue = (duration + width).toFloat(),
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = duration,
                easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "Shimmer loading animation"
    )

    // The gradient spans from (value - width, 0) to (value, height), a diagonal band that trails
    // the animated value by width; at value 0 it lies entirely left of x = 0.
    return modifier
        .background(
            brush = Brush.linearGradient(
                colors = shimmerColors,
                start = Offset(
                    translateAnimation.value - width,
                    0f
                ),
                end = Offset(
                    translateAnimation.value,
                    height
                )
            )
        )
}

private fun startFadeFraction(
    state: LazyListState,
    maxFadeWidth: Float,
): Float {
    val layoutInfo = state.layoutInfo
    // A zero-width viewport before layout would make the final division divide by zero, so no fade
    // is applied.
    if (layoutInfo.viewportSize.width == 0) {
        return 0f
    }
    // Only at the first item does the fade grow with the scroll offset. Offset 30, maxFadeWidth 50
    // and viewport 500 give 30/500 = 0.06; offset 0 gives no left fade; any later first item gives
    // the full 50/500 = 0.1.
    val fadeWidth = if (state.firstVisibleItemIndex == 0) {
        state.firstVisibleItemScrollOffset.toFloat().coerceAtMost(maxFadeWidth)
    } else {
        maxFadeWidth
    }
    return fadeWidth / layoutInfo.viewportSize.width
}

private fun endFadeFraction(
    state: LazyListState,
    maxFadeWidth: Float,
): Float {
    val layoutInfo = state.layoutInfo
    if (layoutInfo.viewportSize.width == 0) {
        return 0f
    }
    val lastItem = layoutInfo.visibleItemsInfo.lastOrNull()

    // The fade only narrows when the last laid-out item is the final index (totalItemsCount - 1); otherwise
    // the full maxFadeWidth is used. The result is capped at maxFadeWidth either way.
    val fadeWidth = lastItem
        ?.takeIf { it.index == layoutInfo.totalItemsCount - 1 }
        ?.let { item ->
            val scrolledOffEndSize = (
                layoutInfo.viewportSize.width - layoutInfo.afterContentPadding
                    - layoutInfo.beforeContentPadding
                )
            // How far the last item overhangs the padded viewport. Viewport 500, no padding,
            // offset 420 and size 100 give 20 px, so 20/500 = 0.04.
            val scrolledOffWidth = item.offset + item.size - scrolledOffEndSize
            scrolledOffWidth.toFloat().coerceAtMost(maxFadeWidth)
        }
        ?: maxFadeWidth
    return fadeWidth / layoutInfo.viewportSize.width
}

/**
 * Compares against the keys given to the lazy list's items, so the key must match the one used
 * there.
 */
private fun LazyListState.isItemVisible(
    key: Any
): Boolean {
    return layoutInfo
        .visibleItemsInfo
        .any { it.key == key }
}

@Composable
private fun AnimatedSuccessContent(
    size: HawkinsIconSize,
    onAnimationEnd: (() -> Unit)?,
    scope: AnimatedVisibilityScope
) {
    // Starts at -180 degrees and animates to 0, a half turn into the upright position.
    val animatable = remember { Animatable(initialValue = -180f) }

    LaunchedEffect(Unit) {
        // The finally block still calls onAnimationEnd if the effect is cancelled, for example
        // when the content leaves composition during the rotation or the pause.
        try {
            animatable.animateTo(
                targetValue = 0f,
                animationSpec = successTween
            )
            // Wait 500 ms after the animation before calling [onAnimationEnd]
            delay(500)
        } finally {
            onAnimationEnd?.invoke()
        }
    }

    // Reading animatable.value here recomposes the icon on every animation frame.
    val modifier = Modifier.rotate(animatable.value)

    Icon(
        icon = HawkinsIcon.Success,
        contentDescription = stringResource(id = R.string.social_action_success_content_description),
        modifier = modifier,
        size = size,
        color = Token.Color.ForegroundPrimary
    )
}
