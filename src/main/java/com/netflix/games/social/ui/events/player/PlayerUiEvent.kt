package com.netflix.games.social.ui.events.player

import com.netflix.games.social.db.SocialAction
import com.netflix.mediaclient.ui.common.compose.UiEvent

/** What the player does on another player's row of a social list. */
sealed interface PlayerUiEvent : UiEvent {
    /** The row was tapped: the player's card opens. */
    data class PlayerClicked(val playerId: String) : PlayerUiEvent

    data class InviteClicked(val playerId: String, val fromList: Boolean) : PlayerUiEvent

    data class AcceptInvite(val playerId: String, val fromList: Boolean) : PlayerUiEvent

    data class DeclineInvite(val playerId: String, val fromList: Boolean) : PlayerUiEvent

    data class UnblockClicked(val playerId: String) : PlayerUiEvent

    /** The row saw its [action] done. */
    data class ActionCompleted(val playerId: String, val action: SocialAction) : PlayerUiEvent

    /** The row saw its [action] fail. */
    data class ActionFailed(val playerId: String, val action: SocialAction) : PlayerUiEvent
}
