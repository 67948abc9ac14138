package com.netflix.games.progression.achievements

import com.netflix.cl.Logger

/** The app's session as the achievements requests report it: the client-logging session. */
object AppConfig {
    val sessionInfo = SessionInfo()

    class SessionInfo {
        fun sessionId(): String? = Logger.applicationSessionId?.toString()
    }
}
