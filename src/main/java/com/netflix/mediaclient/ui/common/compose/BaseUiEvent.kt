package com.netflix.mediaclient.ui.common.compose

/**
 * Basic interface for common UI events within the app.
 */
sealed interface BaseUiEvent : UiEvent {

    /**
     * Singleton events with no data, so each one always compares equal to itself.
     */
    object BackToGame : BaseUiEvent

    object NavigationBack : BaseUiEvent

    object RetryConnectivity : BaseUiEvent

    /**
     * @param uiEventOnClose An optional [UiEvent] tied to closing the error dialog.
     */
    data class CloseErrorDialog(val uiEventOnClose: UiEvent?) : BaseUiEvent
}
