/*
 * Shows a small primary play button that sends the open continue-to-play event, and logs an
 * impression event each time the button enters composition.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.nfgsdk.R
import kotlinx.coroutines.flow.StateFlow

/** The collapsed profile gate's call to play as the current profile (the minimized continue to play). */
@Composable
fun ConfirmProfileAndPlay(
    profileState: StateFlow<UserProfile?>,
    handler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier,
) {
    // Keyed on Unit, the effect runs when the button enters composition and not on recompositions,
    // so the impression is sent once per appearance; leaving and re-entering sends it again.
    LaunchedEffect(Unit) { handler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlayImpression) }
    HawkinsButton(
        type = HawkinsButtonType.Primary,
        text = stringResource(R.string.g2g_discovery_play),
        onClick = { handler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlay(false)) },
        modifier = modifier.padding(horizontal = 16.dp),
        size = HawkinsButtonSize.Small,
    )
}
