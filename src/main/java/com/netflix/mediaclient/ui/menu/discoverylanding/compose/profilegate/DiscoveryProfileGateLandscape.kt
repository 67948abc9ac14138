/*
 * Renders the landscape profile gate, choosing between an error layout and a two-column layout
 * from the collected view state. In the error layout, the error notice is pinned to the bottom of
 * a full-size box. It reports its measured pixel height through remembered state, and that height
 * becomes the profile gate's bottom padding, so the gate keeps clear of the notice. Otherwise, the
 * profile gate and the DiscoveryDeppPage share the width equally, side by side.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate

import android.content.res.Resources
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewState
import com.netflix.mediaclient.ui.menu.discoverylanding.LoadingState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.DiscoveryDeppPage
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.ErrorLandscapeWithGradient
import com.netflix.mediaclient.util.withTestTag
import kotlinx.coroutines.flow.StateFlow

@Composable
fun DiscoveryProfileGateLandscape(
    viewState: StateFlow<DiscoveryViewState>,
    currentProfileState: StateFlow<UserProfile?>,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier,
) {
    // Collection runs only while the lifecycle is at least STARTED, and each new
    // DiscoveryViewState recomposes this function.
    val state by viewState.collectAsStateWithLifecycle()
    // The error layout is used only when loading failed and there is no data at all. An ERROR
    // state that still carries data shows the normal two-column layout.
    val isError = state.pageLoadingState == LoadingState.ERROR && state.data == null

    // Measured height in pixels of the error notice; the profile gate keeps this much space free at its bottom.
    val profileGateHeight = remember(isError) { mutableStateOf(0) }

    if (isError) {
        // Both children stack inside this box, 36dp below the top. The error notice is aligned
        // separately to the bottom, so the gate needs the measured padding to avoid overlapping
        // it.
        Box(
            modifier = modifier
                .fillMaxSize()
                .padding(top = 36.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The pixel height is converted to dp with the system display density. For example,
            // 270 px at density 3 gives 90 dp of bottom padding.
            ProfileGateExpanded(
                state = currentProfileState,
                handler = eventHandler,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .withTestTag("DiscoveryProfileGate_landscape_profile_gate"),
                values = PaddingValues(
                    bottom =
                        (profileGateHeight.value / Resources.getSystem().displayMetrics.density).dp,
                ),
            )
            // The height is written after every layout pass, so the first frame pads the gate by 0
            // and a recomposition then applies the measured height. Writing an unchanged height
            // does not trigger another recomposition.
            ErrorLandscapeWithGradient(
                Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned { coordinates ->
                        profileGateHeight.value = coordinates.size.height
                    }
                    .align(Alignment.BottomCenter)
                    .withTestTag("DiscoveryProfileGate_landscape_error"),
                WindowInsets.navigationBars.asPaddingValues(),
            )
        }
    } else {
        // Each column has weight 1f, so in a 900-px-wide row each column gets 450 px.
        Row(
            modifier = modifier
                .fillMaxSize()
                .withTestTag("DiscoveryProfileGate_landscape"),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The profile gate column hugs the top start of the left half.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The height is remembered per layout and reset when the layout switches, so this
                // padding stays 0 here because no error notice is measured in this layout.
                ProfileGateExpanded(
                    state = currentProfileState,
                    handler = eventHandler,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .withTestTag("DiscoveryProfileGate_landscape_profile_gate"),
                    values = PaddingValues(
                        bottom =
                            (profileGateHeight.value / Resources.getSystem().displayMetrics.density).dp,
                    ),
                )
            }
            // Content in the right half is aligned to the bottom, and its width comes from the
            // weight.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start,
            ) {
                // Both gradient stops resolve to the same PagerGradient token, so the pager
                // gradient runs between two identical colors.
                DiscoveryDeppPage(
                    state = state,
                    handler = eventHandler,
                    modifier = Modifier
                        .fillMaxSize()
                        .withTestTag("DiscoveryProfileGate_landscape_depp"),
                    pagerGradientColor = listOf(
                        resolveColor(Token.Color.PagerGradient),
                        resolveColor(Token.Color.PagerGradient)
                    ),
                )
            }
        }
    }
}
