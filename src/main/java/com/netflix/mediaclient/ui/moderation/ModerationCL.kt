/*
 * Declares the client logging calls of the moderation screen; the button-press calls take the
 * screen's AppView as their parent view.
 */
package com.netflix.mediaclient.ui.moderation

import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.game.ErrorType

/** Client logging of the moderation screen: its buttons, errors and the navigation it starts. */
interface ModerationCL {
    fun logBackButtonPressed(parentView: AppView)

    fun logErrorOccurred(errorType: ErrorType, reason: String)

    fun logModerationAcknowledgementButtonPressed(parentView: AppView)

    fun logViewCommunityGuidelinesButtonPressed(parentView: AppView)

    /**
     * The Session returned is closed later with logNavigateEnd or logNavigateFailed, as
     * showCommunityGuidelines in the activity does.
     */
    fun logNavigateStart(appView: AppView, parentView: AppView, commandValue: CommandValue): Session

    fun logNavigateEnd(session: Session)

    fun logNavigateFailed(session: Session, reason: String)
}
