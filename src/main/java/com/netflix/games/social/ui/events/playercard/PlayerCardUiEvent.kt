package com.netflix.games.social.ui.events.playercard

import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.ui.common.compose.UiEvent

/** What the player card asks its view model: an action on the player, or another sheet. */
sealed interface PlayerCardUiEvent : UiEvent {
    data class SendInvite(val playerId: String) : PlayerCardUiEvent

    data class AcceptInvite(val playerId: String) : PlayerCardUiEvent

    data class DeclineInvite(val playerId: String) : PlayerCardUiEvent

    data class Unblock(val playerId: String) : PlayerCardUiEvent

    data class RemoveFriend(val playerId: String) : PlayerCardUiEvent

    /** Opens the block confirmation. */
    data class Block(val player: SocialPlayer, val appView: AppView) : PlayerCardUiEvent

    /** Opens the report sheet. */
    data class Report(val player: SocialPlayer, val appView: AppView) : PlayerCardUiEvent

    /** The card closed after an action on the player succeeded. */
    data class ActionSelected(val playerId: String, val action: SocialAction) : PlayerCardUiEvent
}
