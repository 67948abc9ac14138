package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarState
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The scrolling behaviour of the discovery screens' collapsing top bars. */
@OptIn(ExperimentalMaterial3Api::class)
typealias TopAppBarScrollBehavior = androidx.compose.material3.TopAppBarScrollBehavior

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rememberTopAppBarState(): TopAppBarState = androidx.compose.material3.rememberTopAppBarState()

/** The sizes of the collapsed bar. */
object TopAppBarSmallTokens {
    val ContainerHeight: Dp = 64.dp
    val OnScrollContainerElevation: Dp = 3.dp
}

/** The surface colour raised to an elevation; any other colour stays as it is. */
fun ColorScheme.applyTonalElevation(backgroundColor: Color, elevation: Dp): Color =
    if (backgroundColor == surface) surfaceColorAtElevation(elevation) else backgroundColor

@OptIn(ExperimentalMaterial3Api::class)
object TopAppBarDefaults {
    /** Collapses the bar as the content scrolls up, while scrolling is on and there is content to scroll. */
    @Composable
    fun exitUntilCollapsedScrollBehavior(
        state: TopAppBarState = rememberTopAppBarState(),
        enableScroll: Boolean = true,
        isContentEmpty: Boolean = false,
    ): TopAppBarScrollBehavior = androidx.compose.material3.TopAppBarDefaults.exitUntilCollapsedScrollBehavior(
        state,
        canScroll = { enableScroll && !isContentEmpty },
    )

    @Composable
    fun largeTopAppBarColors(
        containerColor: Color = Color.Unspecified,
        scrolledContainerColor: Color = Color.Unspecified,
        actionIconContentColor: Color = Color.Unspecified,
    ): TopAppBarColors = androidx.compose.material3.TopAppBarDefaults.largeTopAppBarColors(
        containerColor = containerColor,
        scrolledContainerColor = scrolledContainerColor,
        actionIconContentColor = actionIconContentColor,
    )
}

/**
 * A top bar whose large title (of [titleHeight], the pinned row included) collapses into the
 * pinned row of the navigation icon, the small title and the actions as the content scrolls.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomLargeTopAppBar(
    title: @Composable () -> Unit,
    smallTitle: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    colors: TopAppBarColors = TopAppBarDefaults.largeTopAppBarColors(),
    scrollBehavior: TopAppBarScrollBehavior? = null,
    titleHeight: Dp = 152.dp,
) {
    val density = LocalDensity.current
    val pinnedHeight = TopAppBarSmallTokens.ContainerHeight
    val collapsibleHeight = with(density) { (titleHeight - pinnedHeight).coerceAtLeast(0.dp).toPx() }
    // The bar tells its state how far it may collapse, as the material bars do.
    SideEffect {
        if (scrollBehavior != null && scrollBehavior.state.heightOffsetLimit != -collapsibleHeight) {
            scrollBehavior.state.heightOffsetLimit = -collapsibleHeight
        }
    }
    val heightOffset = scrollBehavior?.state?.heightOffset ?: 0f
    val fraction = scrollBehavior?.state?.collapsedFraction ?: 0f
    val height = with(density) { (titleHeight.toPx() + heightOffset).coerceAtLeast(pinnedHeight.toPx()).toDp() }
    Box(
        modifier
            .fillMaxWidth()
            .height(height)
            .background(lerp(colors.containerColor, colors.scrolledContainerColor, fraction))
            .clipToBounds(),
    ) {
        Box(
            Modifier
                .padding(top = pinnedHeight)
                .fillMaxWidth()
                .wrapContentHeight(Alignment.Top, unbounded = true)
                // The title takes its own height, at most the screen's (scrolling content needs a bound).
                .heightIn(max = LocalConfiguration.current.screenHeightDp.dp),
        ) { title() }
        Row(Modifier.fillMaxWidth().height(pinnedHeight), verticalAlignment = Alignment.CenterVertically) {
            navigationIcon()
            Box(Modifier.weight(1f)) { smallTitle() }
            actions()
        }
    }
}
