/*
 * Declares the client-logging calls of the account transfer screen, with no implementation here.
 * The calls that begin a navigation return a Session, and each matching success, failure or end
 * call takes a Session, so a caller holds the returned one until the outcome is known.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer

import com.netflix.cl.model.event.session.Session

/** Client logging of the account transfer screen: the choices, the confirmation and the navigation. */
interface AccountTransferCl {
    fun logPresentationConfirmationStart()
    fun logPresentationConfirmationEnd()
    /**
     * Returns the Session that the confirmation's success or failure call takes once the continue
     * has an outcome.
     */
    fun logNavigateConfirmationContinue(): Session
    fun logNavigateConfirmationContinueSuccess(session: Session)
    fun logNavigateConfirmationContinueFailure(session: Session, errorCode: String)
    fun logNavigateMergeContinue(): Session
    fun logNavigateMergeContinueSuccess(session: Session)
    fun logNavigateMergeContinueFailure(session: Session, errorCode: String)
    fun logNavigateBack()
    fun logNavigateConfirmationBackStart(): Session
    fun logNavigateConfirmationBackEnd(session: Session)
    fun logSelectedGuestProgress()
    fun logSelectedMemberProgress()
}
