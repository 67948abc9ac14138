/*
 * Shows the relationship-management bottom sheet for a social player and shows nothing while the
 * data is loading. The player's id selects that player's per-action sheet models from a map, and
 * the sheet reads them through one remembered state. There are two ways to close the sheet. The
 * dismiss callback given to metricSheet logs a close analytics event and sends a dismissal UI
 * event. The callback from the inner content hides the sheet on the coroutine scope and then
 * reports which action closed it.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.netflix.games.social.ui.components.bottomsheet

import com.netflix.games.social.db.SocialAction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier

import com.netflix.cl.model.AppView
import com.netflix.games.social.analytics.appViewForRelationship
import com.netflix.games.social.ui.UiState
import com.netflix.games.social.ui.components.playercard.manage.ManageRelationshipBottomSheet
import com.netflix.games.social.ui.components.report.hideSheet
import com.netflix.games.social.ui.components.report.metricSheet
import com.netflix.games.social.ui.components.report.sheetState
import com.netflix.games.social.ui.events.socialslist.SocialsListUiEvent
import com.netflix.games.social.ui.logging.events.SocialEvent
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler

import kotlinx.coroutines.CoroutineScope

@Composable
public fun renderSheet(
    uiState: UiState<SocialPlayer>,
    uiActionHandler: UiEventHandler,
    clActionHandler: ClEventHandler,
    viewModel: AppView,
    socialSheetModels: Map<String, Map<SocialAction, UiState<*>>>,
    coroutineScope: CoroutineScope,
    modifier: Modifier = Modifier,
) {
  when (uiState) {
    is UiState.Loading -> {
      // There's nothing to show in the Loading data case
    }

    else -> {

      // Any state other than Success gives null data, so no sheet key is looked up and the sheet
      // receives a null view state.
      val data: SocialPlayer? = if (uiState is UiState.Success) uiState.data else null

      // This is null when there is no data, when the player id is null, or when the map has no
      // entry for that id; for example, a Success for a player whose id is missing from the map
      // gives null.
      val listSheetViewState = data?.playerId?.let { socialSheetModels.get(it) }

      // The same State object is kept across recompositions while its value follows the latest
      // lookup, so sheetState and the callbacks that read state.value see the current models.
      val state = rememberUpdatedState(listSheetViewState)

      val sheetState = sheetState(state)

      metricSheet(
          state.value,
          {
            onSheetDismissed(
                data = data,
                uiActionHandler = uiActionHandler,
                clActionHandler = clActionHandler,
                viewModel = viewModel,
            )
          },
          modifier,
          sheetState,
      ) {
        ManageRelationshipBottomSheet(
            uiState,
            uiActionHandler,
            clActionHandler,
            viewModel,
            state.value,
            Modifier,
        ) { dismissedWithCTA, event ->
          // Hide the sheet first, then report which action dismissed it
          hideSheet(sheetState, coroutineScope) {
            uiActionHandler.onUiEvent(
                SocialsListUiEvent.OnSheetDismissedUiEvent(dismissedWithCTA, event)
            )
          }
        }
      }
    }
  }
}

/**
 * The analytics close event is sent only when a player is present, using the player, the current
 * view and a view derived from the player's relationship. The UI dismissal event is sent in every
 * case, always with dismissedWithCTA set to true.
 */
private fun onSheetDismissed(
    data: SocialPlayer?,
    uiActionHandler: UiEventHandler,
    clActionHandler: ClEventHandler,
    viewModel: AppView,
) {
  data?.let {
    clActionHandler.onClEvent(
        SocialEvent.SocialActionSelectedClosed(
            it,
            viewModel,
            appViewForRelationship(it.relationship),
        )
    )
  }
  uiActionHandler.onUiEvent(SocialsListUiEvent.OnSheetDismissedUiEvent(dismissedWithCTA = true))
}
