package com.netflix.games.social.ui.friends.events

import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.common.compose.ClEvent

/** The friends list's client-logging events. */
sealed interface FriendsClEvent : ClEvent {
    /** A button ([element]) pressed on the screen [view]. */
    data class ButtonPress(val view: AppView, val element: AppView) : FriendsClEvent
}
