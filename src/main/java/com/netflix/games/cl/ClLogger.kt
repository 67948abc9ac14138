package com.netflix.games.cl

import com.netflix.cl.Logger
import com.netflix.cl.model.Data
import com.netflix.cl.model.event.session.RegisterForPushNotificationsEnded
import com.netflix.cl.model.event.session.Session

/** The games code's client logger: hands its events to client logging. */
open class ClLogger {
    private val sessionIds = java.util.IdentityHashMap<Session, Long>()

    open fun logEvent(event: Data) = Logger.logEvent(event)

    /** Logs the start of the session; its end is logged by [endSession]. */
    open fun startSession(session: Session) {
        val id = Logger.startSession(session)
        synchronized(sessionIds) { sessionIds[session] = id }
    }

    /** Logs the event that ends its session, and the session's end. */
    open fun endSession(event: RegisterForPushNotificationsEnded) {
        Logger.logEvent(event)
        synchronized(sessionIds) { sessionIds.remove(event.session) }?.let(Logger::endSession)
    }
}
