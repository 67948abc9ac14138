/*
 * Turns moderation screen events into ClLogger calls. Button presses become Selected events and
 * errors become ErrorOccurred events. Navigation is tracked as a Navigate session that
 * logNavigateStart opens, logs and returns. The caller keeps that session and later hands it to
 * logNavigateEnd, which logs SessionEnded. It can instead go to logNavigateFailed, which logs an
 * error and then an ActionFailed for the same session.
 */
package com.netflix.mediaclient.ui.moderation

import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.SessionEnded
import com.netflix.cl.model.event.session.action.ActionFailed
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.ClLogger

/**
 * Sends moderation UI analytics through one ClLogger.
 */
class ModerationCLImpl(
    private val logger: ClLogger = ClLogger(),
) : ModerationCL {
    override fun logBackButtonPressed(parentView: AppView) {
        // The back press is tagged BackCommand, while the acknowledgement and guidelines buttons
        // use SelectCommand; the trailing argument is left null in all three.
        val view = Selected(AppView.backButton, parentView, CommandValue.BackCommand, null)
        logger.logEvent(view)
    }

    override fun logErrorOccurred(errorType: ErrorType, reason: String) {
        // Only the reason is filled in, not shown to the player.
        val metric = ErrorOccurred(errorType, com.netflix.cl.model.game.Error(reason, errorType.name, false, null))
        logger.logEvent(metric)
    }

    override fun logModerationAcknowledgementButtonPressed(parentView: AppView) {
        val view = Selected(AppView.gameAcknowledgeModerationButton, parentView, CommandValue.SelectCommand, null)
        logger.logEvent(view)
    }

    override fun logViewCommunityGuidelinesButtonPressed(parentView: AppView) {
        val view = Selected(AppView.communityGuideline, parentView, CommandValue.SelectCommand, null)
        logger.logEvent(view)
    }

    /**
     * Starts a Navigate session (logs it) and returns it. The caller must pass it to
     * logNavigateEnd or logNavigateFailed so it gets closed.
     */
    override fun logNavigateStart(appView: AppView, parentView: AppView, commandValue: CommandValue): Session {
        val session = Navigate(appView, parentView, commandValue, null)
        logger.logEvent(session)
        return session
    }

    override fun logNavigateEnd(session: Session) {
        logger.logEvent(SessionEnded(session))
    }

    override fun logNavigateFailed(session: Session, reason: String) {
        // A failed navigation produces two events in this order: an internalServer error carrying
        // the reason, then ActionFailed for the session with that same reason.
        logErrorOccurred(ErrorType.internalServer, reason)
        logger.logEvent(ActionFailed(session, reason))
    }
}
