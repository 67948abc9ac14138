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
import com.netflix.hawkins.consumer.component.scaffold.Scaffold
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
import com.netflix.mediaclient.util.testTag
import kotlinx.coroutines.flow.StateFlow

/**
 * The BoxScope receiver is required for matchParentSize on the page.
 */
@Composable
private fun BoxScope.DiscoveryProfileGateContent(
    uiState: DiscoveryViewState,
    paddingValues: PaddingValues,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier
) {
    // The error notice replaces the page only when nothing has loaded yet. If earlier data is
    // present, the page stays on screen even in the ERROR state.
    if (uiState.pageLoadingState == LoadingState.ERROR && uiState.data == null) {
        Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Bottom
        ) {
            // The status-bar padding is passed in because the scaffold supplies no window insets.
            ErrorNoticePortraitWithGradiant(
                Modifier.testTag("DiscoveryProfileGate_portrait_error"),
                WindowInsets.statusBars.asPaddingValues()
            )
        }
    } else {
        // Pulls the page up by 70.dp under the toolbar, never below zero. For example, a scaffold
        // top padding of 120.dp gives 50.dp, and 50.dp gives 0.dp.
        val contentPaddingTop =
            (paddingValues.calculateTopPadding() - 70.dp).coerceAtLeast(0.dp)

        DiscoveryDeppPage(
            uiState,
            eventHandler,
            Modifier.padding(
                start = 0.dp,
                top = contentPaddingTop,
                end = 0.dp,
                bottom = paddingValues.calculateBottomPadding(),
            ).matchParentSize().testTag("DiscoveryProfileGate_portrait_depp"),
            offsetPadding(WindowInsets.statusBars.asPaddingValues(), 70.dp)
        )
    }
}

@Composable
private fun ProfileGateToolbarContent(
    toolbarStateFlow: StateFlow<*>,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    scrollBehavior: TopAppBarScrollBehavior
) {
    ProfileGateToolbar(
        toolbarStateFlow,
        eventHandler,
        scrollBehavior,
        Modifier.testTag("DiscoveryProfileGate_portrait_toolbar")
    )
}

/**
 * Writing false recomposes the Box without BottomMenu.
 */
private fun hideBottomMenu(isBottomMenuVisible: MutableState<Boolean>) {
    isBottomMenuVisible.value = false
}

@Composable
fun DiscoveryProfileGatePortrait(
    bottomMenuStateFlow: StateFlow<*>,
    uiStateFlow: StateFlow<DiscoveryViewState>,
    toolbarStateFlow: StateFlow<*>,
    menuSingleEvent: LiveData<MenuAboutGame>,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    socialFeatureFlagsFlow: StateFlow<SocialFeatureFlags>,
    userTypeFlow: StateFlow<UserType?>,
    modifier: Modifier = Modifier
) {

    /**
     * Track the UI state and the social feature flags
     */
    val uiState = uiStateFlow.collectAsStateWithLifecycle()
    // Collected for the whole composable, not just while the menu is shown, so the latest value is
    // ready when the menu appears.
    val socialFeatureFlagsCollectAsStateWithLifecycle = socialFeatureFlagsFlow.collectAsStateWithLifecycle()

    val appBarState = rememberTopAppBarState()
    val scrollEnabled = true
    val canScroll = remember { scrollEnabled }
    // Runs once on first composition with no key, so later data in uiState never updates it. Null
    // data or null elements count as empty.
    val collectionIsNullOrEmpty = remember {
        uiState.value.data?.elements?.isEmpty()
            ?: true
    }

    val scrollBehaviour = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(
        appBarState,
        enableScroll = canScroll,
        isContentEmpty = collectionIsNullOrEmpty
    )

    val userTypeFlowCollectAsStateWithLifecycle = userTypeFlow.collectAsStateWithLifecycle()

    // The bottom menu starts hidden. Its dismiss callback sets this back to false.
    val isBottomMenuVisible = remember { mutableStateOf(false) }

    Box(modifier = modifier.testTag("DiscoveryProfileGate_portrait")) {
        // nestedScroll passes the page's scrolling to scrollBehaviour, which collapses the
        // toolbar, so it must stay on this modifier.
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 0.dp)
                .background(Color.Unspecified)
                .nestedScroll(scrollBehaviour.nestedScrollConnection),
            topBar = { ProfileGateToolbarContent(toolbarStateFlow, eventHandler, scrollBehaviour) },
            content = {
                DiscoveryProfileGateContent(
                    uiState = uiState.value,
                    paddingValues = it,
                    eventHandler = eventHandler,
                    modifier = Modifier.testTag("DiscoveryProfileGate_portrait_content")
                )
            },
            containerColor = Color.Unspecified,
            contentWindowInsets = WindowInsets(0, 0, 0, 0)
        )

        if (isBottomMenuVisible.value) {
            val socialFeatureFlags = socialFeatureFlagsCollectAsStateWithLifecycle.value
            val userType = userTypeFlowCollectAsStateWithLifecycle.value

            BottomMenu(
                bottomMenuStateFlow,
                toolbarStateFlow,
                eventHandler,
                menuSingleEvent,
                socialFeatureFlags,
                userType,
                {
                    hideBottomMenu(
                        isBottomMenuVisible
                    )
                },
                Modifier.testTag(
                    "DiscoveryProfileGate_portrait_bottom_menu"
                )
            )
        }
    }
}
