/*
 * A sealed set of ClEvent data classes, each holding a social player, views and, for some, an
 * action or position. Because the interface is sealed, a `when` over SocialEvent is exhaustive
 * only if it covers all six variants. Data-class equality means two events with equal fields
 * compare equal.
 */
package com.netflix.games.social.ui.logging.events

import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.components.sections.SectionType
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.ui.common.compose.ClEvent

sealed interface SocialEvent : ClEvent {
    /**
     * parentView is nullable only here and in SocialSelected, so these events can be built without
     * a parent; the cancelled, closed and card variants require one.
     */
    data class SocialActionSelected(
        val socialPlayer: SocialPlayer,
        val socialAction: SocialAction,
        val parentView: AppView?,
        val appView: AppView,
    ) : SocialEvent

    data class SocialActionSelectedCancelled(
        val socialPlayer: SocialPlayer,
        val parentView: AppView,
        val appView: AppView,
    ) : SocialEvent

    data class SocialActionSelectedClosed(
        val socialPlayer: SocialPlayer,
        val parentView: AppView,
        val appView: AppView,
    ) : SocialEvent

    data class SocialPlayerRowPresented(
        val socialPlayer: SocialPlayer,
        @JvmField val appView: AppView,
        val sectionType: SectionType,
        val row: Int,
    ) : SocialEvent

    data class SocialPlayerCardPresented(
        val socialPlayer: SocialPlayer,
        val parentView: AppView,
        val appView: AppView,
    ) : SocialEvent

    data class SocialSelected(
        val parentView: AppView?,
        val appView: AppView,
    ) : SocialEvent
}
