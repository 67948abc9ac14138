/*
 * Renders the blocked-players settings screen. BlockedPlayersScreen collects the view model's
 * flows as lifecycle-aware Compose state and turns the optional blocked-players card into a list
 * of zero or one section. It hands everything to BlockedPlayersContent, which fills the shared
 * SocialListScreen with this screen's title, header and empty-state composables.
 * BlockedPlayersPreview drives the same content with fixed loading flags, and two sample section
 * lists hold one friend entry or none.
 */
package com.netflix.games.social.ui.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.UiState
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.games.social.ui.components.sections.SectionData
import com.netflix.games.social.ui.components.sections.SectionType
import com.netflix.games.social.ui.models.PresenceStatus
import com.netflix.games.social.ui.models.SocialListItem
import com.netflix.games.social.ui.models.SocialUser
import com.netflix.games.social.ui.screen.SocialListScreen
import com.netflix.games.social.ui.screens.BlockedPlayersComposables
import com.netflix.games.social.ui.viewmodels.BlockedPlayersViewModel
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.nfgsdk.R
import kotlin.Pair
import kotlin.collections.emptyList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

/**
* Screen to display a list of players that the current player has blocked.
*/
@Composable
fun BlockedPlayersScreen(
  viewModel: BlockedPlayersViewModel,
  modifier: Modifier = Modifier,
) {
  // The two handlers and the app view are read straight from the view model and passed through
  // unchanged to SocialListScreen.
  val uiEventHandler = viewModel.uiEventHandler
  val clEventHandler = viewModel.clEventHandler
  val appView = viewModel.appView

  // Each collectAsStateWithLifecycle call turns a view model flow into Compose state that is
  // collected only while the lifecycle is at least started, so reading .value below makes the
  // screen recompose when the flow changes.
  val snapshotState = viewModel.loading.collectAsStateWithLifecycle()
  // The waitingForConnection value is what reaches SocialListScreen as isRefreshing.
  val shouldShowMetricsImpact = viewModel.waitingForConnection.collectAsStateWithLifecycle()
  // The online value is what reaches SocialListScreen as isLoadingContentWithItems.
  val showError = viewModel.online.collectAsStateWithLifecycle()
  // The error flow supplies the ShowError passed on as confirmationMessageId.
  val preferredElapsedTime = viewModel.error.collectAsStateWithLifecycle()
  // blockedPlayersCard is collected with a null initial value. Until its first emission,
  // state.value is null, diffList below is empty, and SocialListScreen gets no sections.
  val state = viewModel.blockedPlayersCard.collectAsStateWithLifecycle(initialValue = null)
  val diff = viewModel.uiState.collectAsStateWithLifecycle()
  // memberDetailsBottomSheetContent and the next flow each carry an AppView paired with a
  // UiState<SocialUser>, as the parameters they feed require.
  val diffListToDisplay = viewModel.memberDetailsBottomSheetContent.collectAsStateWithLifecycle()
  val requestIdToPlayerModel = viewModel.invitationOptionSelectionSheetContent.collectAsStateWithLifecycle()
  // actions maps a String key to a UiState per SocialAction and is passed on as extras.
  val requestIdToGameId = viewModel.actions.collectAsStateWithLifecycle()

  // A single card when one is available, otherwise no cards.
  val diffList = state.value?.let { persistentListOf(it) } ?: persistentListOf()

  // Arguments are named here, so their order does not matter. The values go in by source flow, for
  // example uiState becomes requestIdToPlayerModel.
  BlockedPlayersContent(
    isRefreshing = shouldShowMetricsImpact.value,
    isLoadingInitialContent = snapshotState.value,
    isLoadingContentWithItems = showError.value,
    confirmationMessageId = preferredElapsedTime.value,
    diffList = diffList,
    uiEventHandler = uiEventHandler,
    clEventHandler = clEventHandler,
    appView = appView,
    requestIdToPlayerModel = diff.value,
    requestIdToGameId = diffListToDisplay.value,
    appViewDiff = requestIdToPlayerModel.value,
    extras = requestIdToGameId.value,
    modifier = modifier,
  )
}

/**
 * Shared by the screen and the preview, so both render through the same SocialListScreen setup. It
 * adds only the title string, the header and empty composables, and the fixed header and loading
 * options.
 */
@Composable
private fun BlockedPlayersContent(
  isRefreshing: Boolean,
  isLoadingInitialContent: Boolean,
  isLoadingContentWithItems: Boolean,
  confirmationMessageId: ShowError,
  diffList: PersistentList<SectionData>,
  uiEventHandler: UiEventHandler,
  clEventHandler: ClEventHandler,
  appView: AppView,
  requestIdToPlayerModel: UiState<SocialUser>,
  requestIdToGameId: Pair<AppView, UiState<SocialUser>>,
  appViewDiff: Pair<AppView, UiState<SocialUser>>,
  extras: Map<String, Map<SocialAction, UiState<*>>>,
  modifier: Modifier = Modifier,
) {
  // These arguments are positional up to modifier, so they must stay in SocialListScreen's parameter
  // order. This screen hides header actions and shows its subtitle above the list, and while
  // loading; an empty list shows the empty message.
  SocialListScreen(
    stringResource(R.string.social_blocked_players_screen_title),
    isLoadingInitialContent,
    isLoadingContentWithItems,
    confirmationMessageId,
    isRefreshing,
    diffList,
    uiEventHandler,
    clEventHandler,
    appView,
    requestIdToPlayerModel,
    requestIdToGameId,
    appViewDiff,
    extras,
    modifier,
    showHeaderAction = false,
    showBeforeWhileLoading = true,
    before = BlockedPlayersComposables.headerContent(),
    after = BlockedPlayersComposables.emptyContent(),
  )
}

/**
 * Shows the blocked players content with fixed loading flags.
 */
@Composable
fun BlockedPlayersPreview(
  isRefreshing: Boolean,
  isLoadingInitialContent: Boolean,
  isLoadingContentWithItems: Boolean,
  confirmationMessageId: ShowError,
  diffList: PersistentList<SectionData>,
  uiEventHandler: UiEventHandler,
  clEventHandler: ClEventHandler,
  appView: AppView,
  requestIdToPlayerModel: UiState<SocialUser>,
  requestIdToGameId: Pair<AppView, UiState<SocialUser>>,
  appViewDiff: Pair<AppView, UiState<SocialUser>>,
  extras: Map<String, Map<SocialAction, UiState<*>>>,
  modifier: Modifier,
) {
  // The three loading flags given to BlockedPlayersPreview are not forwarded. The content always
  // renders as not refreshing and not initially loading, with isLoadingContentWithItems true,
  // while every other argument passes through as given.
  BlockedPlayersContent(
    isRefreshing = false,
    isLoadingInitialContent = false,
    isLoadingContentWithItems = true,
    confirmationMessageId = confirmationMessageId,
    diffList = diffList,
    uiEventHandler = uiEventHandler,
    clEventHandler = clEventHandler,
    appView = appView,
    requestIdToPlayerModel = requestIdToPlayerModel,
    requestIdToGameId = requestIdToGameId,
    appViewDiff = appViewDiff,
    extras = extras,
    modifier = modifier,
  )
}

// Sample cards holding a single friend entry.
val samplePreviewDiffs = persistentListOf(
  SectionData(
    SectionType.MyFriend,
    items = persistentListOf(
      SocialListItem.FriendItem(
        SocialUser(
          playerId = "1",
          name = "handle",
          avatarUrl = null,
          presence = PresenceStatus.Away,
          gameId = null,
          gameTitle = null,
          blockedAt = null,
          evidence = emptyList(),
          relationship = SocialRelationship.CONNECTED,
        ),
      ),
    ),
  ),
)

// Sample cards without any entries.
val emptyPreviewDiffs = persistentListOf(
  SectionData(
    SectionType.MyFriend,
    items = persistentListOf(),
  ),
)
