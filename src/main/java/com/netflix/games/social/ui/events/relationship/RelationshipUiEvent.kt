package com.netflix.games.social.ui.events.relationship

import com.netflix.games.social.db.SocialAction
import com.netflix.mediaclient.ui.common.compose.UiEvent

/** What the relationship menu's button tells its view model once its success has shown. */
sealed interface RelationshipUiEvent : UiEvent {
    data class SuccessAnimationCompleted(val playerId: String, val action: SocialAction) : RelationshipUiEvent
}
