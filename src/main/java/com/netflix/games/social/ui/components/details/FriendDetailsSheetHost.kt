/*
 * Hosts the friend-details bottom sheet that leads into block confirmation for one player. It
 * waits out the loading state and looks up that player's per-action models by player id. It holds
 * these models in an updated state so the sheet and its callbacks read the latest entry.
 * Dismissing the sheet logs a closed event when a friend is known and then reports the dismissal.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.netflix.games.social.ui.components.details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import com.netflix.cl.model.AppView
import com.netflix.games.social.InGameSocialActivity
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.UiState
import com.netflix.games.social.ui.components.report.hideSheet
import com.netflix.games.social.ui.components.report.metricSheet
import com.netflix.games.social.ui.components.report.sheetState
import com.netflix.games.social.ui.components.sheets.block.BlockConfirmation
import com.netflix.games.social.ui.events.socialslist.SocialsListUiEvent
import com.netflix.games.social.ui.logging.events.SocialEvent
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.coroutines.CoroutineScope

@Composable
fun FriendDetailsSheetHost(
    screenData: Pair<AppView, UiState<SocialPlayer>>,
    eventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    screenDetailModels: Map<String, Map<SocialAction, UiState<*>>>,
    coroutineScope: CoroutineScope,
    modifier: Modifier = Modifier,
    scrollToTop: InGameSocialActivity.EndOfFlowOverrideParams? = null,
) {
    val (screen, uiState) = screenData

    // Nothing is shown while the friend is still loading
    if (uiState is UiState.Loading) return

    // Any state other than Success, such as an error, leaves friend null, which also makes the
    // model lookup below null.
    val friend = if (uiState is UiState.Success) uiState.data else null
    // The outer map is keyed by player id; a missing id or a missing entry gives null.
    val friendDetailModel = friend?.playerId?.let { screenDetailModels.get(it) }
    // The same State object is kept across recompositions and its value is refreshed each time, so
    // the sheet state and lambdas created once still see the newest model.
    val friendDetailModelState = rememberUpdatedState(friendDetailModel)
    val sheetState = sheetState(friendDetailModelState)

    metricSheet(
        friendDetailModelState.value,
        {
            // The closed event needs a player, so it is skipped when there is none; the dismissal
            // event below is sent either way.
            if (friend != null) {
                clEventHandler.onClEvent(
                    SocialEvent.SocialActionSelectedClosed(
                        friend,
                        screen,
                        AppView.blockPlayer,
                    ),
                )
            }
            eventHandler.onUiEvent(
                SocialsListUiEvent.OnSheetDismissedUiEvent(true),
            )
        },
        modifier,
        sheetState,
    ) {
        BlockConfirmation(
            screenData,
            eventHandler,
            clEventHandler,
            friendDetailModelState.value,
            { show, clickTarget ->
                // Hide the sheet first, then report which action closed it
                hideSheet(sheetState, coroutineScope) {
                    eventHandler.onUiEvent(
                        SocialsListUiEvent.OnSheetDismissedUiEvent(show, clickTarget),
                    )
                }
            },
            metaData = scrollToTop,
        )
    }
}
