package com.netflix.games.social.ui.components.common

import com.netflix.mediaclient.ui.common.compose.UiEvent

/**
 * Whether a social screen shows its error dialog, the message (a string resource, the generic one
 * when null) and the event sent when the dialog closes.
 */
data class ShowError(
    val isVisible: Boolean,
    val uiEventOnClose: UiEvent? = null,
    val messageResId: Int? = null,
) {
    /** The event that closing the dialog sends on, as the sheets' dialog reads it. */
    val errorType: UiEvent?
        get() = uiEventOnClose
}
