package com.netflix.games.social.ui.components.bottomsheet

import O5.d_2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier

import com.netflix.cl.model.AppView
import com.netflix.games.social.tracking.buildTrackingInfo
import com.netflix.games.social.ui.UiState
import com.netflix.games.social.ui.components.bottomsheet.actions.SocialBottomSheetContent
import com.netflix.games.social.ui.events.socialslist.SocialsListClEvent
import com.netflix.games.social.ui.events.socialslist.SocialsListUiEvent
import com.netflix.games.social.ui.models.SocialsListData
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler

import kotlinx.coroutines.CoroutineScope

@Composable
public fun renderSheet(
    uiState: UiState<SocialsListData>,
    uiActionHandler: UiEventHandler,
    clActionHandler: ClEventHandler,
    viewModel: AppView,
    socialSheetModels: d_2,
    coroutineScope: CoroutineScope,
    modifier: Modifier = Modifier,
) {
  // While loading, no sheet or sheet state is created.
  when (uiState) {
    is UiState.Loading -> {
      // There's nothing to show in the Loading data case
    }

    else -> {

      // Any state other than Loaded gives null data, so no sheet key is looked up and the sheet
      // receives a null view state.
      val data: SocialsListData? = if (uiState is UiState.Loaded) uiState.data else null

      val listSheetViewState = data?.sheetKey?.let { socialSheetModels.get(it) as d_2? }

      // Wrapping the view state in a State lets the sheet state and content read the newest value
      // without being recreated on each recomposition.
      val state = rememberUpdatedState(listSheetViewState)

      val sheetState = rememberSocialSheetState(state)

      SocialBottomSheet(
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
        SocialBottomSheetContent(
            uiState,
            uiActionHandler,
            clActionHandler,
            viewModel,
            state.value,
            Modifier,
        ) { dismissedWithCTA, event ->
          // Hide the sheet first, then report which action dismissed it
          dismissSheet(sheetState, coroutineScope) {
            uiActionHandler.onUiEvent(
                SocialsListUiEvent.OnSheetDismissedUiEvent(dismissedWithCTA, event)
            )
          }
        }
      }
    }
  }
}

private fun onSheetDismissed(
    data: SocialsListData?,
    uiActionHandler: UiEventHandler,
    clActionHandler: ClEventHandler,
    viewModel: AppView,
) {
  // The tracking event needs loaded data, so it is skipped when data is null; the UI event below
  // is sent either way.
  data?.let {
    clActionHandler.onClEvent(
        SocialsListClEvent.SheetDismissed(
            it,
            viewModel,
            buildTrackingInfo(it.sectionId),
        )
    )
  }
  uiActionHandler.onUiEvent(SocialsListUiEvent.OnSheetDismissedUiEvent(dismissedWithCTA = true))
}
