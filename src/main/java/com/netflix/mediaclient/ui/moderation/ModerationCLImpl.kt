package com.netflix.mediaclient.ui.moderation

import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.SessionEnded
import com.netflix.cl.model.event.session.action.ActionFailed
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.CompositeMetrics
import com.netflix.mediaclient.service.NetflixPlatformProvider

/**
 * Sends moderation UI analytics through one ClLogger, which defaults to CompositeMetrics.
 */
class ModerationCLImpl(
    private val logger: ClLogger = CompositeMetrics(),
) : ModerationCL {
    override fun logBackButtonPressed(parentView: AppView) {
        val view = Selected(AppView.backButton, parentView, CommandValue.BackCommand, null)
        logger.logEvent(view)
    }

    override fun logErrorOccurred(errorType: ErrorType, reason: String) {
        // Only the reason and the game SDK type are filled in; the other fields are left null.
        val metric = ErrorOccurred(
            null,
            errorType,
            null,
            ErrorDetails(reason, null, false, null, null),
            null,
            NetflixPlatformProvider.getGameSdkType(),
            null,
        )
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
     * Starts a Navigate session with putMetric and returns it. The caller must pass it to
     * logNavigateEnd or logNavigateFailed so it gets closed.
     */
    override fun logNavigateStart(appView: AppView, parentView: AppView, commandValue: CommandValue): Session {
        val session = Navigate(appView, parentView, commandValue, null)
        logger.putMetric(session)
        return session
    }

    override fun logNavigateEnd(session: Session) {
        logger.putMetric(SessionEnded(session))
    }

    override fun logNavigateFailed(session: Session, reason: String) {
        // A failure logs an internalServer error event first, then fails the session with the same
        // reason.
        logErrorOccurred(ErrorType.internalServer, reason)
        logger.putMetric(ActionFailed(session, reason))
    }
}
