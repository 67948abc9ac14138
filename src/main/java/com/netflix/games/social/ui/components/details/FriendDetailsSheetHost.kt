package com.netflix.games.social.ui.components.details

import O5.d_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import com.netflix.cl.model.AppView
import com.netflix.games.social.ScrollEvents
import com.netflix.games.social.ui.UiState
import com.netflix.games.social.ui.components.details.content.FriendDetailsContent
import com.netflix.games.social.ui.details.events.SocialClEvent
import com.netflix.games.social.ui.details.events.SocialUiEvent
import com.netflix.games.social.ui.models.Friend
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.coroutines.CoroutineScope

@Composable
fun FriendDetailsSheetHost(
    screenData: Pair<AppView, UiState<Friend>>,
    eventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    screenDetailModels: d_2<String, d_2<*, *>>,
    coroutineScope: CoroutineScope,
    modifier: Modifier = Modifier,
    scrollToTop: ScrollEvents.ScrollToTop? = null,
) {
    val (screen, uiState) = screenData

    // Nothing is shown while the friend is still loading
    if (uiState is UiState.Loading) return

    // Any state other than Success still shows the sheet, with no friend and no detail model.
    val friend = if (uiState is UiState.Success) uiState.data else null
    // Null when there is no friend or the map holds no entry for its id.
    val friendDetailModel = friend?.id?.let { screenDetailModels.get(it) }
    // Lets the sheet state and callbacks read the latest model without being recreated when it
    // changes.
    val friendDetailModelState = rememberUpdatedState(friendDetailModel)
    val sheetState = rememberFriendDetailsSheetState(friendDetailModelState)

    FriendDetailsSheet(
        friendDetailModelState.value,
        {
            // The dismissal event needs a friend, so it is skipped without one; the close event is
            // always sent.
            if (friend != null) {
                clEventHandler.onClEvent(
                    SocialClEvent.FriendDetailsDismissed(
                        friend,
                        screen,
                        AppView.blockPlayer,
                    ),
                )
            }
            eventHandler.onUiEvent(
                SocialUiEvent.CloseFriendDetails(true),
            )
        },
        modifier,
        sheetState,
    ) {
        FriendDetailsContent(
            screenData,
            eventHandler,
            clEventHandler,
            friendDetailModelState.value,
            { show, clickTarget ->
                // Hide the sheet first, then report which action closed it
                hideSheet(sheetState, coroutineScope) {
                    eventHandler.onUiEvent(
                        SocialUiEvent.CloseFriendDetails(show, clickTarget),
                    )
                }
            },
            scrollToTop = scrollToTop,
        )
    }
}
