/*
 * Lays out the portrait discovery home inside a gradient box. A Scaffold holds
 * DiscoveryToolbarPortrait as its top bar and, as its body, either the error notice or
 * DiscoveryDeppPage. The offline hint and the bottom menu are layered above the Scaffold. The
 * page's scrolling reaches the top bar through the Scaffold's nested scroll connection, which is
 * how the bar collapses. Only the view, internet and user type flows are collected here; the rest
 * pass on unread to the toolbar and the bottom menu. Clicking the profile in the toolbar sets a
 * local flag that shows the bottom menu, and the menu's back press clears it.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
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
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.ErrorNoticePortraitWithGradiant
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.InternetState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.TopAppBarDefaults
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.rememberTopAppBarState
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R
import kotlinx.coroutines.flow.StateFlow

/**
 * The discovery home in portrait: the collapsing top bar of the current game over the server's
 * page, the offline hint while the device is offline, and the menu that the profile opens.
 */
@Composable
fun DiscoveryHomePortrait(
    internetState: StateFlow<InternetState>,
    viewState: StateFlow<DiscoveryViewState>,
    currentGameState: StateFlow<CurrentGame>,
    gamesLogoState: StateFlow<String>,
    ctaText: Int,
    ctaText2: Int,
    achievementsEnabled: Boolean,
    achievementCount: LiveData<AchievementCount>,
    currentProfileState: StateFlow<UserProfile?>,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    aboutGameInfo: LiveData<MenuAboutGame>,
    showFriendsSettings: StateFlow<SocialFeatureFlags>,
    isUpsellEnabledState: Boolean,
    isSignupEnabled: Boolean,
    userType: StateFlow<UserType?>,
    invitesCount: StateFlow<Int>,
    availableFriendsCount: StateFlow<Int>,
    onlineVisibilitySettingState: StateFlow<OnlineVisibilitySettingWrapper?>,
    modifier: Modifier = Modifier,
    gradientColors: List<Color> = listOf(Color.Black, Color.Black),
) {
    val state by viewState.collectAsStateWithLifecycle()
    val internet by internetState.collectAsStateWithLifecycle()
    // Kept as a State rather than read through a delegate, so the toolbar can read .value itself;
    // the bottom menu gets the value read here.
    val socialFeatureFlags = showFriendsSettings.collectAsStateWithLifecycle()
    val currentUserType by userType.collectAsStateWithLifecycle()
    // Set by the toolbar's profile click and cleared by the bottom menu's back press; it alone
    // decides whether the menu is shown.
    var isBottomMenuVisible by remember { mutableStateOf(false) }
    // The same behavior instance goes to the Scaffold's nested scroll and to the toolbar, which is
    // what ties the page's scrolling to the bar's collapse.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())

    // The gradient is drawn on this Box and the Scaffold is transparent so it shows through; with
    // the default of two black stops the background is plain black.
    Box(modifier.fillMaxSize().background(Brush.verticalGradient(gradientColors)).withTestTag("DiscoveryHomePortrait")) {
        // Zero content insets leave the top bar's height as the only padding the body receives.
        Scaffold(
            modifier = Modifier.fillMaxSize().nestedScroll(scrollBehavior.nestedScrollConnection),
            topBar = {
                DiscoveryToolbarPortrait(
                    currentGameState, gamesLogoState, ctaText, ctaText2, achievementsEnabled, achievementCount,
                    currentProfileState, userType, onlineVisibilitySettingState, socialFeatureFlags, invitesCount,
                    availableFriendsCount, eventHandler, scrollBehavior, onProfileClick = { isBottomMenuVisible = true },
                )
            },
            containerColor = Color.Transparent,
            contentWindowInsets = WindowInsets(0, 0, 0, 0),
        ) { padding ->
            if (state.pageLoadingState == LoadingState.ERROR && state.data == null) {
                // Only a failed load with no data yet gets the error notice; an ERROR state with
                // data present falls to the else branch and keeps showing the page.
                ErrorNoticePortraitWithGradiant(Modifier.padding(padding).withTestTag("DiscoveryHomePortrait_error"))
            } else {
                // The page gets the Scaffold's padding so its content starts below the top bar.
                DiscoveryDeppPage(state, eventHandler, Modifier.fillMaxSize(), padding)
            }
        }
        // Declared after the Scaffold in the Box, so the hint is drawn over the page at the bottom
        // center.
        if (internet == InternetState.OFFLINE) {
            OfflineHint(
                text = stringResource(R.string.error_no_network_message),
                isNarrow = true,
                modifier = Modifier.align(Alignment.BottomCenter).withTestTag("DiscoveryHomePortrait_offline"),
            )
        }
        if (isBottomMenuVisible) {
            // Declared last in the Box so it covers both the page and the offline hint; it
            // receives the flags' current value rather than the State.
            BottomMenu(
                internetState, currentProfileState, eventHandler, aboutGameInfo, socialFeatureFlags.value,
                currentUserType, backPress = { isBottomMenuVisible = false },
            )
        }
    }
}
