package com.netflix.games.social.logging

import com.netflix.cl.Logger
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.Presented
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.games.social.ui.friends.events.FriendsClEvent
import com.netflix.games.social.ui.logging.events.SocialEvent
import com.netflix.mediaclient.ui.common.compose.ClEvent
import com.netflix.mediaclient.ui.common.compose.ClEventHandler

/** The social screens' client logging: the events of their sheets and lists. */
interface SocialLogger : ClEventHandler

/**
 * Logs a sheet or row shown as presented, a choice or button as selected (a back or close as a
 * back command).
 */
class DefaultSocialLogger : SocialLogger {
    override fun onClEvent(event: ClEvent) {
        when (event) {
            is SocialEvent.SocialPlayerCardPresented -> Logger.logEvent(Presented(event.appView, true, null))
            is SocialEvent.SocialPlayerRowPresented -> Logger.logEvent(Presented(event.appView, false, null))
            is SocialEvent.SocialActionSelected -> Logger.logEvent(Selected(event.appView, event.parentView, CommandValue.SelectCommand, null))
            is SocialEvent.SocialSelected -> Logger.logEvent(Selected(event.appView, event.parentView, CommandValue.SelectCommand, null))
            is SocialEvent.SocialActionSelectedCancelled -> Logger.logEvent(Selected(event.appView, event.parentView, CommandValue.BackCommand, null))
            is SocialEvent.SocialActionSelectedClosed -> Logger.logEvent(Selected(event.appView, event.parentView, CommandValue.BackCommand, null))
            is FriendsClEvent.ButtonPress -> Logger.logEvent(Selected(event.element, event.view, CommandValue.SelectCommand, null))
        }
    }
}
