package com.netflix.games.social.ui.events.relationship

import com.netflix.games.social.db.SocialAction
import com.netflix.mediaclient.ui.common.compose.UiEvent

/** The block confirmation's actions on a player, and how the sheet ended. */
sealed interface SocialRelationshipActionMetaData : UiEvent {
    data class Block(val playerId: String) : SocialRelationshipActionMetaData

    data class Unblock(val playerId: String) : SocialRelationshipActionMetaData

    data class Cancelled(val playerId: String) : SocialRelationshipActionMetaData

    data class ActionCompleted(val playerId: String, val action: SocialAction) : SocialRelationshipActionMetaData
}
