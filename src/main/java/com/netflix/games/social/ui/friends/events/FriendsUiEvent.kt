package com.netflix.games.social.ui.friends.events

import com.netflix.mediaclient.ui.common.compose.UiEvent

/** What the player does on the friends list beside its rows. */
sealed interface FriendsUiEvent : UiEvent {
    /** The add-friends button: adding friends opens. */
    object AddFriendsClicked : FriendsUiEvent
}
