package com.netflix.games.social.ui.report.event

import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.models.ReportDetails
import com.netflix.mediaclient.ui.common.compose.UiEvent

/** What the report sheet asks its view model. */
sealed interface SocialUiEvent : UiEvent {
    data class SubmitReport(val details: ReportDetails) : SocialUiEvent

    /** Back to the player's card. */
    data class NavigateToPlayer(val playerId: String) : SocialUiEvent

    data class ActionCompleted(val playerId: String, val action: SocialAction) : SocialUiEvent
}
