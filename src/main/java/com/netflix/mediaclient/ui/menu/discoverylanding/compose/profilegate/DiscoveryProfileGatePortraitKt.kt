/*
 * Renders the portrait profile-gate screen as a Material 3 Scaffold, with the profile toolbar as
 * its top bar and either an error notice or the discovery page as its body.
 * DiscoveryProfileGatePortrait collects the view state, social feature flags and user type from
 * StateFlows while the lifecycle allows it. It also builds one exit-until-collapsed scroll
 * behavior and shares it between the Scaffold's nested scroll connection and the toolbar, so
 * scrolling the body collapses the bar. The Scaffold's inner padding goes to
 * DiscoveryProfileGateContent, which trims it before padding the page. A remembered boolean
 * controls an overlaid bottom menu, and the menu's dismiss callback clears that boolean through
 * hideBottomMenu.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.games.social.ui.SocialFeatureFlags
import androidx.compose.material3.Scaffold
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.InternetState
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewState
import com.netflix.mediaclient.ui.menu.discoverylanding.LoadingState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.BottomMenu
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.DiscoveryDeppPage
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.ErrorNoticePortraitWithGradiant
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.TopAppBarDefaults
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.TopAppBarScrollBehavior
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.rememberTopAppBarState
import com.netflix.mediaclient.util.offsetPadding
import com.netflix.mediaclient.util.withTestTag
import kotlinx.coroutines.flow.StateFlow

/**
 * The BoxScope receiver is what lets matchParentSize size the page to the Scaffold's content box.
 */
@Composable
private fun BoxScope.DiscoveryProfileGateContent(
    uiState: DiscoveryViewState,
    paddingValues: PaddingValues,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier
) {
    // The error notice appears only when loading failed and no data exists; if an earlier load
    // left data, an error still shows the page with that data.
    if (uiState.pageLoadingState == LoadingState.ERROR && uiState.data == null) {
        Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Bottom
        ) {
            ErrorNoticePortraitWithGradiant(
                Modifier.withTestTag("DiscoveryProfileGate_portrait_error"),
                WindowInsets.statusBars.asPaddingValues()
            )
        }
    } else {
        // Takes 70dp off the Scaffold's top padding and clamps the result at zero, so a 56dp top
        // padding gives 0dp and a 120dp one gives 50dp.
        val contentPaddingTop =
            (paddingValues.calculateTopPadding() - 70.dp).coerceAtLeast(0.dp)

        // The status-bar inset is combined with the same 70dp through offsetPadding and passed as
        // a separate argument, apart from the modifier padding. The bottom padding comes from the
        // Scaffold unchanged.
        DiscoveryDeppPage(
            uiState,
            eventHandler,
            Modifier.padding(
                start = 0.dp,
                top = contentPaddingTop,
                end = 0.dp,
                bottom = paddingValues.calculateBottomPadding(),
            ).matchParentSize().withTestTag("DiscoveryProfileGate_portrait_depp"),
            offsetPadding(WindowInsets.statusBars.asPaddingValues(), 70.dp)
        )
    }
}

@Composable
private fun ProfileGateToolbarContent(
    toolbarStateFlow: StateFlow<UserProfile?>,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    scrollBehavior: TopAppBarScrollBehavior
) {
    // This wrapper only adds the toolbar's test tag; the scroll behavior it receives is the same
    // instance wired into the Scaffold's nestedScroll.
    ProfileGateToolbar(
        toolbarStateFlow,
        eventHandler,
        scrollBehavior,
        Modifier.withTestTag("DiscoveryProfileGate_portrait_toolbar")
    )
}

/**
 * This is the bottom menu's dismiss action; writing the state causes a recomposition that drops
 * the menu from the Box.
 */
private fun hideBottomMenu(isBottomMenuVisible: MutableState<Boolean>) {
    isBottomMenuVisible.value = false
}

@Composable
fun DiscoveryProfileGatePortrait(
    internetState: StateFlow<InternetState>,
    viewState: StateFlow<DiscoveryViewState>,
    currentProfileState: StateFlow<UserProfile?>,
    aboutGameInfo: LiveData<MenuAboutGame>,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    showFriendsSettings: StateFlow<SocialFeatureFlags>,
    userType: StateFlow<UserType?>,
    modifier: Modifier = Modifier
) {

    /**
     * Track the UI state and the social feature flags
     */
    val uiState = viewState.collectAsStateWithLifecycle()
    // These flows are collected at the top level rather than inside the menu branch, so their
    // values are already current when the menu appears.
    val socialFeatureFlagsCollectAsStateWithLifecycle = showFriendsSettings.collectAsStateWithLifecycle()

    val appBarState = rememberTopAppBarState()
    val scrollEnabled = true
    val canScroll = remember { scrollEnabled }
    // Recomputed whenever the data in uiState changes. Null
    // data or null elements count as empty.
    val collectionIsNullOrEmpty = remember(uiState.value.data) {
        // The result is passed to the scroll behavior as isContentEmpty; for example, data with
        // zero sections gives true, the same as no data.
        uiState.value.data?.sections?.isEmpty()
            ?: true
    }

    val scrollBehaviour = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(
        appBarState,
        enableScroll = canScroll,
        isContentEmpty = collectionIsNullOrEmpty
    )

    val userTypeFlowCollectAsStateWithLifecycle = userType.collectAsStateWithLifecycle()

    // This is remembered across recompositions; the bottom menu is drawn only while it holds true.
    val isBottomMenuVisible = remember { mutableStateOf(false) }

    Box(modifier = modifier.withTestTag("DiscoveryProfileGate_portrait")) {
        // With zero contentWindowInsets, the inner padding handed to the content comes only from
        // the top bar, and the content applies status-bar insets itself.
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 0.dp)
                .background(Color.Unspecified)
                .nestedScroll(scrollBehaviour.nestedScrollConnection),
            topBar = { ProfileGateToolbarContent(currentProfileState, eventHandler, scrollBehaviour) },
            content = {
                DiscoveryProfileGateContent(
                    uiState = uiState.value,
                    paddingValues = it,
                    eventHandler = eventHandler,
                    modifier = Modifier.withTestTag("DiscoveryProfileGate_portrait_content")
                )
            },
            containerColor = Color.Unspecified,
            contentWindowInsets = WindowInsets(0, 0, 0, 0)
        )

        // The menu is drawn after the Scaffold inside the Box, so it sits on top of the toolbar
        // and page.
        if (isBottomMenuVisible.value) {
            val socialFeatureFlags = socialFeatureFlagsCollectAsStateWithLifecycle.value
            val userType = userTypeFlowCollectAsStateWithLifecycle.value

            BottomMenu(
                internetState,
                currentProfileState,
                eventHandler,
                aboutGameInfo,
                socialFeatureFlags,
                userType,
                {
                    hideBottomMenu(
                        isBottomMenuVisible
                    )
                },
                Modifier.withTestTag(
                    "DiscoveryProfileGate_portrait_bottom_menu"
                )
            )
        }
    }
}
