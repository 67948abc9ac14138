package com.netflix.games.cl

import com.netflix.cl.Logger
import com.netflix.cl.model.Data
import com.netflix.cl.model.event.session.RegisterForPushNotificationsEnded
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.SessionCanceled
import com.netflix.cl.model.event.session.SessionEnded
import com.netflix.cl.model.event.session.action.ActionFailed

/** The web-view logger's name for the client logger. */
typealias ClLoggerImpl = ClLogger

/** The games code's client logger: hands its events to client logging. */
open class ClLogger {
    private val sessionIds = java.util.IdentityHashMap<Session, Long>()

    open fun logEvent(event: Data) = Logger.logEvent(event)

    /** Logs the start of the session; its end is logged by [endSession]. */
    open fun startSession(session: Session) {
        val id = Logger.startSession(session)
        synchronized(sessionIds) { sessionIds[session] = id }
    }

    /**
     * Logs a session's start (a [Session]) or its end ([SessionEnded], [SessionCanceled],
     * [ActionFailed]: that event, then the end of the session it names).
     */
    open fun logSession(event: Data) {
        val ended = when (event) {
            is Session -> return startSession(event)
            is SessionEnded -> event.session
            is SessionCanceled -> event.session
            is ActionFailed -> event.session
            else -> null
        }
        Logger.logEvent(event)
        ended?.let { synchronized(sessionIds) { sessionIds.remove(it) } }?.let(Logger::endSession)
    }

    /** Logs the event that ends its session, and the session's end. */
    open fun endSession(event: RegisterForPushNotificationsEnded) {
        Logger.logEvent(event)
        synchronized(sessionIds) { sessionIds.remove(event.session) }?.let(Logger::endSession)
    }
}
