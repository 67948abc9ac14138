package com.netflix.games.cl

import com.netflix.cl.Logger
import com.netflix.cl.model.Data

/** The games code's client logger: hands its events to client logging. */
open class ClLogger {
    open fun logEvent(event: Data) = Logger.logEvent(event)
}
