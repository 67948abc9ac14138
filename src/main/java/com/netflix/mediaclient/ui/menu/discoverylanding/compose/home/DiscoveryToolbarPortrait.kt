/*
 * Builds the portrait home's collapsing top bar from the current game and logo flows and the
 * shared scroll behavior. While the bar is at most 80 percent collapsed, the title shows the
 * expanded continue-playing block and the actions show the games logo. Past that point the title
 * fades out and the logo is swapped for a small play button. The expanded bar's height comes from
 * the title's measured height plus the small bar's container height, starting from a guess of 60
 * percent of the screen height until the title is laid out. The profile icon is the navigation
 * icon and hands its click to the caller.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.games.social.ui.models.OnlineVisibilitySettingWrapper
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.image.composeMetrics
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.discoverylanding.CurrentGame
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.CustomLargeTopAppBar
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.TopAppBarDefaults
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.TopAppBarScrollBehavior
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.TopAppBarSmallTokens
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.graphql.data.fragment.ActionFragment
import kotlinx.coroutines.flow.StateFlow

/** The buttons of the current game's billboard: play or resume, friends, achievements. */
internal fun CurrentGame.continueToPlayActions(): List<ActionFragment> =
    (section?.item as? com.netflix.nfgsdk.internal.graphql.data.fragment.PlayGameBillboardEntityTreatment)?.buttons.orEmpty()

/**
 * The portrait home's top bar: expanded, the current game with its calls to action; collapsed as
 * the page scrolls, the profile, and the short call to play or resume. The profile opens the menu.
 */
@Composable
internal fun DiscoveryToolbarPortrait(
    currentGameState: StateFlow<CurrentGame>,
    gamesLogoState: StateFlow<String>,
    ctaText: Int,
    ctaText2: Int,
    achievementsEnabled: Boolean,
    achievementCount: LiveData<AchievementCount>,
    currentProfileState: StateFlow<UserProfile?>,
    userType: StateFlow<UserType?>,
    onlineVisibilitySettingState: StateFlow<OnlineVisibilitySettingWrapper?>,
    socialFeatureFlags: State<SocialFeatureFlags>,
    invitesCount: StateFlow<Int>,
    availableFriendsCount: StateFlow<Int>,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    scrollBehavior: TopAppBarScrollBehavior,
    onProfileClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val currentGame by currentGameState.collectAsStateWithLifecycle()
    val logo by gamesLogoState.collectAsStateWithLifecycle()
    // derivedStateOf turns the continuous fraction into a boolean, so readers recompose only when
    // it crosses 0.8: moving from 0.5 to 0.79 changes nothing, while 0.81 flips it to collapsed.
    val collapsed = remember { derivedStateOf { scrollBehavior.state.collapsedFraction > 0.8f } }
    val density = LocalDensity.current
    val configuration = LocalConfiguration.current
    // First guess for the expanded height, e.g. 480 dp on an 800 dp tall screen, used until the
    // title's layout callback writes the measured height.
    val heightState = remember { mutableStateOf((configuration.screenHeightDp * 0.6).dp) }
    // The bar must get the same scrollBehavior as the Scaffold's nested scroll. titleHeight reads
    // heightState, so each measured change of the title resizes the expanded bar. Transparent
    // while expanded so the home gradient shows; a dark fill once scrolled.
    CustomLargeTopAppBar(
        title = {
            AnimatedVisibility(visible = !collapsed.value, enter = fadeIn(), exit = fadeOut()) {
                // The layout callback sits before the vertical padding, so the size it reports
                // includes the 16 dp above and below; converted to dp and added to the small bar's
                // container height, it becomes titleHeight. Once faded out, the block leaves
                // composition and stops updating the height.
                ContinuePlayingExpanded(
                    gameTitle = currentGame.title,
                    gameIcon = ctaText,
                    isNetflixAppInstalled = achievementsEnabled,
                    continueToPlayActions = currentGame.continueToPlayActions(),
                    achievementsCount = achievementCount,
                    featureFlags = socialFeatureFlags.value,
                    totalFriendsCountStateSource = invitesCount,
                    unlockedFriendsCountStateSource = availableFriendsCount,
                    eventHandler = eventHandler,
                    modifier = Modifier
                        .fillMaxWidth()
                        .onGloballyPositioned { with(density) { heightState.value = it.size.height.toDp() + TopAppBarSmallTokens.ContainerHeight } }
                        .padding(vertical = 16.dp),
                )
            }
        },
        smallTitle = {},
        modifier = modifier.withTestTag("DiscoveryToolbarPortrait"),
        navigationIcon = {
            ProfileIcon(currentProfileState, userType, onlineVisibilitySettingState, onProfileClick)
        },
        actions = {
            if (collapsed.value) {
                // Shown only while collapsed, in place of the logo; ctaText2 is a string resource
                // id resolved here.
                HawkinsButton(
                    type = HawkinsButtonType.Primary,
                    text = stringResource(ctaText2),
                    onClick = { eventHandler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlay(false)) },
                    modifier = Modifier.padding(horizontal = 16.dp).withTestTag("DiscoveryToolbarPortrait_continue_to_play"),
                    size = HawkinsButtonSize.Small,
                )
            } else {
                // Expanded, the actions show the image at the logo flow's current value, fitted
                // into a 70 by 30 dp box.
                composeMetrics(
                    logo,
                    contentDescription = stringResource(R.string.netflix_games_brand_logo_a11y),
                    modifier = Modifier.padding(horizontal = 16.dp).size(70.dp, 30.dp).withTestTag("DiscoveryToolbarPortrait_games_logo"),
                    scale = ContentScale.Fit,
                )
            }
        },
        colors = TopAppBarDefaults.largeTopAppBarColors(
            containerColor = Color.Transparent,
            scrolledContainerColor = Color(0xDD000000),
        ),
        scrollBehavior = scrollBehavior,
        titleHeight = heightState.value,
    )
}
