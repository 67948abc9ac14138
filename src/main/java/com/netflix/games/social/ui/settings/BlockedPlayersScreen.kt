package com.netflix.games.social.ui.settings

import O5.d_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.DiffState
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.games.social.ui.components.list.MetricsCard
import com.netflix.games.social.ui.components.list.SocialListSection
import com.netflix.games.social.ui.models.PlayerModel
import com.netflix.games.social.ui.models.PlayerStatus
import com.netflix.games.social.ui.models.SocialListItem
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
  val uiEventHandler = viewModel.uiEventHandler
  val clEventHandler = viewModel.clEventHandler
  val appView = viewModel.appView

  // Each local is named differently from the flow it collects. Follow the flow name instead: it
  // matches the parameter the value is passed to below. Collection pauses while the lifecycle is
  // below STARTED.
  val snapshotState = viewModel.isLoadingInitialContent.collectAsStateWithLifecycle()
  val shouldShowMetricsImpact = viewModel.isRefreshing.collectAsStateWithLifecycle()
  val showError = viewModel.isLoadingContentWithItems.collectAsStateWithLifecycle()
  val preferredElapsedTime = viewModel.errorState.collectAsStateWithLifecycle()
  // This flow is collected with an explicit initial value of null. Until it emits, no card is
  // shown.
  val state = viewModel.blockedPlayersCard.collectAsStateWithLifecycle(initialValue = null)
  val diff = viewModel.diffState.collectAsStateWithLifecycle()
  val diffListToDisplay = viewModel.requestIdToGameId.collectAsStateWithLifecycle()
  val requestIdToPlayerModel = viewModel.appViewDiff.collectAsStateWithLifecycle()
  val requestIdToGameId = viewModel.extras.collectAsStateWithLifecycle()

  // A single card when one is available, otherwise no cards.
  val diffList = state.value?.let { persistentListOf(it) } ?: persistentListOf()

  // Arguments are named here, so their order does not matter. The values go in by source flow, for
  // example diffState becomes requestIdToPlayerModel.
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

@Composable
private fun BlockedPlayersContent(
  isRefreshing: Boolean,
  isLoadingInitialContent: Boolean,
  isLoadingContentWithItems: Boolean,
  confirmationMessageId: ShowError,
  diffList: PersistentList<MetricsCard>,
  uiEventHandler: UiEventHandler,
  clEventHandler: ClEventHandler,
  appView: AppView,
  requestIdToPlayerModel: DiffState<PlayerModel>,
  requestIdToGameId: Pair<AppView, DiffState<PlayerModel>>,
  appViewDiff: Pair<AppView, DiffState<PlayerModel>>,
  extras: d_2<*, *>,
  modifier: Modifier = Modifier,
) {
  // These arguments are positional up to modifier, so they must stay in showSocialList's parameter
  // order. This screen hides header actions and shows the search widget. The loading and empty
  // slots render nothing, so an empty list shows no placeholder.
  showSocialList(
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
    showHeaderActions = false,
    isSearchWidgetVisible = true,
    loadingIndicator = {},
    emptyState = {},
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
  diffList: PersistentList<MetricsCard>,
  uiEventHandler: UiEventHandler,
  clEventHandler: ClEventHandler,
  appView: AppView,
  requestIdToPlayerModel: DiffState<PlayerModel>,
  requestIdToGameId: Pair<AppView, DiffState<PlayerModel>>,
  appViewDiff: Pair<AppView, DiffState<PlayerModel>>,
  extras: d_2<*, *>,
  modifier: Modifier,
) {
  // The three loading flags passed in are ignored. The preview always renders as not refreshing
  // and not loading initial content, but loading with items.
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
  MetricsCard(
    SocialListSection.MyFriend,
    items = persistentListOf(
      SocialListItem.PlayerMetric(
        models = PlayerModel(
          playerId = "1",
          name = "name",
          userHandle = "handle",
          status = PlayerStatus.Away,
          games = emptyList(),
          relationship = SocialRelationship.CONNECTED,
        ),
      ),
    ),
  ),
)

// Sample cards without any entries.
val emptyPreviewDiffs = persistentListOf(
  MetricsCard(
    SocialListSection.MyFriend,
    items = persistentListOf(),
  ),
)
