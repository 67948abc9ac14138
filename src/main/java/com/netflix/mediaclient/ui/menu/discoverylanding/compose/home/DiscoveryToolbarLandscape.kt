/*
 * Draws the landscape discovery toolbar as a Material 3 TopAppBar, with the profile button as the
 * navigation icon and the games logo in the actions slot. The logo flow is collected here, tied to
 * the lifecycle, and handed down as a State. The profile, user type and online visibility flows
 * pass unchanged through ProfileButton to ProfileIcon, which collects them. Scrolling is left to
 * the caller's scrollBehavior.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.image.composeMetrics
import com.netflix.games.social.ui.models.OnlineVisibilitySettingWrapper
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R

import kotlinx.coroutines.flow.StateFlow

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun DiscoveryToolbarLandscape(
    profile: StateFlow<UserProfile?>,
    logoSource: StateFlow<String?>,
    scrollBehavior: TopAppBarScrollBehavior,
    profileType: StateFlow<UserType?>,
    onlineVisibility: StateFlow<OnlineVisibilitySettingWrapper?>,
    onProfileClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Collection stops while the lifecycle is below STARTED. The first value read is the
    // StateFlow's current value. Passing the State object rather than its value moves the read
    // into GamesLogo.
    val logoImage = logoSource.collectAsStateWithLifecycle()
    // At 0.dp this padding leaves the bar's edges unchanged. Raise it to inset both the profile
    // button and the logo from the screen sides.
    val horizontalPadding = 0.dp
    // The title lambda is empty, so the bar shows only the icon and actions. The container and
    // scrolled colours use the same token, so scrolling never changes the bar's colour.
    TopAppBar(
        title = {},
        modifier = modifier.padding(horizontal = horizontalPadding),
        navigationIcon = {
            ProfileButton(
                profile,
                profileType,
                onlineVisibility,
                onProfileClick
            )
        },
        actions = {
            GamesLogo(logoImage)
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = resolveColor(Token.Color.ToolbarBackground),
            scrolledContainerColor = resolveColor(Token.Color.ToolbarBackground),
        ),
        scrollBehavior = scrollBehavior
    )
}

@Composable
private fun ProfileButton(
    profile: StateFlow<UserProfile?>,
    profileType: StateFlow<UserType?>,
    onlineVisibility: StateFlow<OnlineVisibilitySettingWrapper?>,
    onProfileClick: () -> Unit
) {
    val modifier = Modifier.withTestTag("DiscoveryToolbarLandscape_profile_button")
    // This adds a fixed test tag so UI tests can find the button. The click is passed on through a
    // wrapping lambda.
    ProfileIcon(profile, profileType, onlineVisibility, { onProfileClick() }, modifier)
}

@Composable
private fun GamesLogo(logo: State<String?>) {
    // The Box takes the toolbar's full height so the logo can be centred vertically. The child's
    // own align(Alignment.Center) overrides the Box's CenterStart for that child.
    Box(modifier = Modifier.fillMaxHeight(), contentAlignment = Alignment.CenterStart) {
        // The logo is drawn at a fixed 70 by 30 dp, and ContentScale.Fit scales the image to fit
        // inside that area. The accessibility label comes from a string resource, not from the
        // source string.
        composeMetrics(
            logo.value,
            contentDescription = stringResource(R.string.netflix_games_brand_logo_a11y),
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .align(Alignment.Center)
                .size(70.dp, 30.dp)
                .withTestTag("DiscoveryToolbarLandscape_games_logo"),
            scale = ContentScale.Fit
        )
    }
}
