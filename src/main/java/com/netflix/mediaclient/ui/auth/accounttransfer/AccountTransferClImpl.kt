/*
 * Sends the account transfer screen's logging events through a ClLogger, which is DefaultClLogger
 * unless one is injected. The confirmation presentation session is kept in a field, so Start must
 * come before End. End does nothing when no session is open, and it clears the field, so a second
 * End logs nothing. The Navigate methods that return a Session give it to the caller, who must
 * pass it to the matching Success, Failure or End method. Back and selection events are logged
 * once, with no session kept.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer

import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.event.session.Presentation
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.SessionEnded
import com.netflix.cl.model.event.session.action.ActionFailed
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.DefaultClLogger

class AccountTransferClImpl(
    private val clLogger: ClLogger = DefaultClLogger(),
) : AccountTransferCl {

    /**
     * The open presentation session, or null when none is open; a second Start replaces it without
     * ending the first.
     */
    private var presentationSession: Session? = null

    override fun logPresentationConfirmationStart() {
        val presentationSession = Presentation(
            AppView.moveToProfileConfirmation,
            null,
        )
        clLogger.logEvent(presentationSession)
        // Stored only after logging, so logPresentationConfirmationEnd can later close the same
        // session.
        this.presentationSession = presentationSession
    }

    override fun logPresentationConfirmationEnd() {
        val presentationSession = this.presentationSession ?: return
        clLogger.logEvent(SessionEnded(presentationSession))
        this.presentationSession = null
    }

    /**
     * The returned session must be given to logNavigateConfirmationContinueSuccess or
     * logNavigateConfirmationContinueFailure to close it.
     */
    override fun logNavigateConfirmationContinue(): Session {
        val session = Navigate(
            AppView.continueButton,
            AppView.gameProgressTransfer,
            null,
            null,
        )
        clLogger.logEvent(session)
        return session
    }

    override fun logNavigateConfirmationContinueSuccess(session: Session) {
        clLogger.logEvent(SessionEnded(session))
    }

    /**
     * Records the failure against the given session with errorCode, instead of a SessionEnded
     * event.
     */
    override fun logNavigateConfirmationContinueFailure(session: Session, errorCode: String) {
        clLogger.logEvent(ActionFailed(session, errorCode))
    }

    /**
     * Logs the same Navigate values as the confirmation continue, continueButton on
     * gameProgressTransfer, so which action it was shows only by which Success or Failure method
     * the caller uses.
     */
    override fun logNavigateMergeContinue(): Session {
        val session = Navigate(
            AppView.continueButton,
            AppView.gameProgressTransfer,
            null,
            null,
        )
        clLogger.logEvent(session)
        return session
    }

    override fun logNavigateMergeContinueSuccess(session: Session) {
        clLogger.logEvent(SessionEnded(session))
    }

    override fun logNavigateMergeContinueFailure(session: Session, errorCode: String) {
        clLogger.logEvent(ActionFailed(session, errorCode))
    }

    /**
     * Nothing is returned, so no end event follows this back navigation.
     */
    override fun logNavigateBack() {
        clLogger.logEvent(
            Navigate(
                AppView.backButton,
                AppView.gameProgressTransfer,
                null,
                null,
            )
        )
    }

    /**
     * Back from the confirmation view; the caller ends it with logNavigateConfirmationBackEnd.
     */
    override fun logNavigateConfirmationBackStart(): Session {
        val session = Navigate(
            AppView.backButton,
            AppView.moveToProfileConfirmation,
            null,
            null,
        )
        clLogger.logEvent(session)
        return session
    }

    override fun logNavigateConfirmationBackEnd(session: Session) {
        clLogger.logEvent(SessionEnded(session))
    }

    /**
     * A one-off selection of the guest-progress button, with SelectCommand, on the transfer view.
     */
    override fun logSelectedGuestProgress() {
        clLogger.logEvent(
            Selected(
                AppView.keepGuestProgressButton,
                AppView.gameProgressTransfer,
                CommandValue.SelectCommand,
                null,
            )
        )
    }

    /**
     * Same form as the guest selection, but for the registered-member progress button.
     */
    override fun logSelectedMemberProgress() {
        clLogger.logEvent(
            Selected(
                AppView.keepRegisteredMemberProgressButton,
                AppView.gameProgressTransfer,
                CommandValue.SelectCommand,
                null,
            )
        )
    }

}
