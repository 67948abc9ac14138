package com.netflix.games.social.ui.events.socialslist

import com.netflix.mediaclient.ui.common.compose.UiEvent

/** What the social sheets tell their view model. */
sealed interface SocialsListUiEvent : UiEvent {
    /**
     * A sheet was closed: [dismissedWithCTA] ends the flow; [event] is what closed it (an action
     * done, another sheet to open), null for none.
     */
    data class OnSheetDismissedUiEvent(val dismissedWithCTA: Boolean, val event: UiEvent? = null) : SocialsListUiEvent
}
