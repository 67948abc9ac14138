/*
 * A sealed ClEvent set with one variant, carrying the chosen OnlineVisibilitySetting and a
 * non-null parent AppView.
 */
package com.netflix.games.social.ui.logging.events

import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.mediaclient.ui.common.compose.ClEvent

sealed interface VisibilityEvent : ClEvent {
    data class SelectVisibility(
        val onlineVisibilitySetting: OnlineVisibilitySetting,
        val parentView: AppView,
    ) : VisibilityEvent
}
