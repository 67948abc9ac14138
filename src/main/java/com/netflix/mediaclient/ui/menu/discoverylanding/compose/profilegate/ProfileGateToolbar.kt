/*
 * Builds a profile-gate top app bar that shows a large expanded profile panel while the bar is
 * open and a compact confirm-and-play action once it has mostly collapsed. The scroll behavior's
 * collapsed fraction drives a single derived boolean, and the title and actions slots fade in and
 * out on opposite values of it. The expanded panel measures itself on every layout pass and writes
 * the result into a height state. That state is then passed back to the app bar as its title
 * height, so the bar's expanded size follows the real content.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.CustomLargeTopAppBar
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.TopAppBarDefaults
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.TopAppBarScrollBehavior
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.TopAppBarSmallTokens
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.applyTonalElevation
import com.netflix.mediaclient.util.withTestTag

import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import kotlinx.coroutines.flow.StateFlow

private const val COLLAPSED_FRACTION_THRESHOLD = 0.8

/**
 * The strict comparison means that at exactly 0.8 the bar still counts as expanded, while 0.81
 * switches to the collapsed view.
 */
private fun isCollapsed(topAppBarBehavior: TopAppBarScrollBehavior): Boolean {
    return topAppBarBehavior.state.collapsedFraction > COLLAPSED_FRACTION_THRESHOLD
}

// The title height follows the measured expanded content plus the collapsed bar height
private fun updateHeight(
    density: Density,
    heightState: MutableState<Dp>,
    coordinates: LayoutCoordinates
) {
    // The density scope is needed to turn the measured pixel height into Dp. For example, 480 px
    // at density 2 gives 240.dp, and the small container height is added on top.
    with(density) {
        val containerHeight = TopAppBarSmallTokens.ContainerHeight
        heightState.value = coordinates.size.height.toDp() + containerHeight
    }
}

/**
 * Only the duration is set here, so both fade-outs that use this finish in 150 ms, while the
 * fade-ins keep their default spec.
 */
private fun keyframeDuration(spec: KeyframesSpec.KeyframesSpecConfig<Float>) {
    spec.durationMillis = 150
}

@Composable
private fun AnimatedToolbarContent(
    states: StateFlow<UserProfile?>,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    density: Density,
    heightState: MutableState<Dp>
) {
    // onGloballyPositioned sits before padding in the chain, so the reported size includes the
    // 32.dp top and bottom padding. Each new layout pass can overwrite heightState.
    ProfileGateExpanded(
        states,
        eventHandler,
        Modifier
                .fillMaxWidth()
                .onGloballyPositioned { coordinates ->
                    updateHeight(density, heightState, coordinates)
                }
                .padding(horizontal = 16.dp, vertical = 32.dp).withTestTag("ProfileGateToolbar_expanded")
    )
}

@Composable
private fun RowScope.AnimatedRowContent(
    collapsed: State<Boolean>,
    states: StateFlow<UserProfile?>,
    eventHandler: DiscoveryMenuFragmentEventHandler
) {
    // This is visible on the opposite value from the title slot, so the confirm action fades in as
    // the expanded panel fades out.
    AnimatedVisibility(
        visible = collapsed.value,
        enter = fadeIn(),
        exit = fadeOut(
            keyframes { keyframeDuration(this) }
        )
    ) {
        ConfirmContent(states, eventHandler)
    }
}

@Composable
private fun ConfirmContent(
    states: StateFlow<UserProfile?>,
    eventHandler: DiscoveryMenuFragmentEventHandler
) {
    Box(modifier = Modifier.fillMaxHeight()) {
        ConfirmProfileAndPlay(
            states,
            eventHandler,
            Modifier.withTestTag("ProfileGateToolbar_continue_to_play")
        )
    }
}


@Composable
fun ProfileGateToolbar(
    states: StateFlow<UserProfile?>,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    topAppBarBehavior: TopAppBarScrollBehavior,
    modifier: Modifier = Modifier
) {
    // derivedStateOf makes readers recompose only when the boolean flips, not on every change of
    // the collapsed fraction while scrolling.
    val collapsed = remember { derivedStateOf { isCollapsed(topAppBarBehavior) } }
    val density = LocalDensity.current
    val configuration = LocalConfiguration.current
    // This starts at 60% of the screen height, for example 480.dp on an 800.dp-tall screen, until
    // the first measurement in updateHeight replaces it.
    val heightState =
        remember { mutableStateOf((configuration.screenHeightDp * 0.6).dp) }

    // Both container colors are transparent until the bar scrolls, when a tonally elevated dark
    // color is used. Action icons are also made transparent.
    CustomLargeTopAppBar(
        title = {
            AnimatedVisibility(
                visible = !collapsed.value,
                enter = fadeIn(),
                exit = fadeOut(
                    keyframes { keyframeDuration(this) }
                )
            ) {
                // Because this sits inside AnimatedVisibility, it is only measured while it is
                // visible. Once it is hidden, heightState keeps the last measured value.
                AnimatedToolbarContent(states, eventHandler, density, heightState)
            }
        },
        { },
        modifier = modifier.background(Color.Transparent),
        navigationIcon = { },
        actions = { AnimatedRowContent(collapsed, states, eventHandler) },
        colors = TopAppBarDefaults.largeTopAppBarColors(
            containerColor = Color.Transparent,
            scrolledContainerColor = MaterialTheme.colorScheme.applyTonalElevation(
                Color(0xDD000000),
                TopAppBarSmallTokens.OnScrollContainerElevation
            ),
            actionIconContentColor = Color.Transparent
        ),
        scrollBehavior = topAppBarBehavior,
        titleHeight = heightState.value
    )
}
