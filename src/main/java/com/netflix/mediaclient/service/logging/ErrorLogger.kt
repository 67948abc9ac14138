package com.netflix.mediaclient.service.logging

/** Reports an exception that the SDK handled, as the game's own handled exceptions are reported. */
object ErrorLogger {
    fun logHandledException(throwable: Throwable) {
        com.netflix.mediaclient.service.c.AuthFailureError.NetworkError.valueOf().valueOf(throwable)
        com.netflix.mediaclient.service.e.ParseError.NetworkError(throwable)
    }

    /** Reports an error that the SDK found, with its message. */
    fun logError(message: String) = logHandledException(IllegalStateException(message))
}
