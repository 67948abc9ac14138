/*
 * Lists the player's actions on the account transfer screen as objects, each a UiEvent. Because
 * the interface is sealed, a handler's when can cover every action without an else branch.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer

import com.netflix.mediaclient.ui.common.compose.UiEvent

/** What the player does on the account transfer screen. */
sealed interface AccountTransferUiEvent : UiEvent {
    object OnUsingProfileProgress : AccountTransferUiEvent
    object OnUsingGuestProgress : AccountTransferUiEvent
    object OnTransferConfirmed : AccountTransferUiEvent
    object OnConfirmAnimationFinish : AccountTransferUiEvent
    object OnConfirmationBackClicked : AccountTransferUiEvent
    object OnMerge : AccountTransferUiEvent
    object OnMergeAnimationFinish : AccountTransferUiEvent
}
