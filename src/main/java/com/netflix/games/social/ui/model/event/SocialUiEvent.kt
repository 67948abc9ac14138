package com.netflix.games.social.ui.model.event

import com.netflix.mediaclient.ui.common.compose.UiEvent

/** What the player asks of the add-friends screen. */
sealed interface SocialUiEvent : UiEvent {
    /** Look the player with this handle up. */
    data class SearchByHandle(val handle: String) : SocialUiEvent
}
