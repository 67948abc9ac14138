/*
 * Lays out the landscape discovery home from state flows. A toolbar sits on top, over a row that
 * splits the width evenly between the continue-playing panel and either the server's page or an
 * error. An offline hint and the bottom menu are overlaid on the same box. The flows are collected
 * with the lifecycle, so updates pause while the screen is below the started state. The bottom
 * menu's visibility is local state, set by the profile click and cleared by the menu's back press.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.LiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.games.social.ui.models.OnlineVisibilitySettingWrapper
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.common.compose.OfflineHint
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.ui.menu.discoverylanding.CurrentGame
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewState
import com.netflix.mediaclient.ui.menu.discoverylanding.LoadingState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.BottomMenu
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.DiscoveryDeppPage
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.ErrorLandscapeWithGradient
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.InternetState
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R
import kotlinx.coroutines.flow.StateFlow

/**
 * The discovery home in landscape: the top bar (the profile, which opens the menu, and the games
 * logo) over the current game with its calls to action beside the server's page.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DiscoveryHomeLandscape(
    internetState: StateFlow<InternetState>,
    viewState: StateFlow<DiscoveryViewState>,
    currentGameState: StateFlow<CurrentGame>,
    gamesLogoState: StateFlow<String>,
    ctaText: Int,
    achievementsEnabled: Boolean,
    currentProfileState: StateFlow<UserProfile?>,
    achievementCount: LiveData<AchievementCount>,
    aboutGameInfo: LiveData<MenuAboutGame>,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    showFriendsSettings: StateFlow<SocialFeatureFlags>,
    isUpsellEnabledState: Boolean,
    isSignupEnabled: Boolean,
    userType: StateFlow<UserType?>,
    invitesCount: StateFlow<Int>,
    availableFriendsCount: StateFlow<Int>,
    onlineVisibilitySettingState: StateFlow<OnlineVisibilitySettingWrapper?>,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
) {
    val state by viewState.collectAsStateWithLifecycle()
    val internet by internetState.collectAsStateWithLifecycle()
    val currentGame by currentGameState.collectAsStateWithLifecycle()
    val socialFeatureFlags by showFriendsSettings.collectAsStateWithLifecycle()
    val currentUserType by userType.collectAsStateWithLifecycle()
    // Plain remember rather than rememberSaveable, so an open bottom menu is closed again whenever
    // this screen is recreated.
    var isBottomMenuVisible by remember { mutableStateOf(false) }
    // The material pinned behaviour, so the toolbar keeps its height while content scrolls; its
    // state reaches the toolbar through this same object.
    val scrollBehavior = androidx.compose.material3.TopAppBarDefaults.pinnedScrollBehavior()

    Box(modifier.fillMaxSize().padding(contentPadding).withTestTag("DiscoveryHomeLandscape")) {
        // nestedScroll on the column lets scrolls from the page below reach the toolbar's scroll
        // behaviour.
        Column(Modifier.fillMaxSize().nestedScroll(scrollBehavior.nestedScrollConnection)) {
            // Receives the flows themselves rather than collected values, and the profile click
            // only opens the bottom menu.
            DiscoveryToolbarLandscape(
                currentProfileState, gamesLogoState, scrollBehavior, userType, onlineVisibilitySettingState,
                onProfileClick = { isBottomMenuVisible = true },
            )
            Row(Modifier.fillMaxSize()) {
                // Takes half of the row's width, centred vertically; the achievement count and
                // both friend counts are handed over as sources for it to observe.
                ContinuePlayingExpanded(
                    gameTitle = currentGame.title,
                    gameIcon = ctaText,
                    isNetflixAppInstalled = achievementsEnabled,
                    continueToPlayActions = currentGame.continueToPlayActions(),
                    achievementsCount = achievementCount,
                    featureFlags = socialFeatureFlags,
                    totalFriendsCountStateSource = invitesCount,
                    unlockedFriendsCountStateSource = availableFriendsCount,
                    eventHandler = eventHandler,
                    modifier = Modifier.weight(1f).align(Alignment.CenterVertically),
                )
                // The error replaces the page only when loading failed and there is no data yet;
                // an ERROR state after some data has arrived keeps showing that data.
                if (state.pageLoadingState == LoadingState.ERROR && state.data == null) {
                    ErrorLandscapeWithGradient(Modifier.weight(1f).fillMaxWidth().withTestTag("DiscoveryHomeLandscape_error"))
                } else {
                    // Receives the whole state, so while data is null in INITIAL or LOADING it
                    // shows its shimmer.
                    DiscoveryDeppPage(state, eventHandler, Modifier.weight(1f).fillMaxSize())
                }
            }
        }
        // Drawn after the column in the same Box, so the hint overlays the bottom centre of the
        // content instead of taking space from it.
        if (internet == InternetState.OFFLINE) {
            OfflineHint(
                text = stringResource(R.string.error_no_network_message),
                isNarrow = false,
                modifier = Modifier.align(Alignment.BottomCenter).withTestTag("DiscoveryHomeLandscape_offline"),
            )
        }
        // Drawn last, so it sits above both the content and the offline hint; its back press is
        // the only thing here that hides it.
        if (isBottomMenuVisible) {
            BottomMenu(
                internetState, currentProfileState, eventHandler, aboutGameInfo, socialFeatureFlags,
                currentUserType, backPress = { isBottomMenuVisible = false },
            )
        }
    }
}
