package com.netflix.games.cl

import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.Error
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.util.ExtCLUtils
import com.netflix.mediaclient.android.app.Status

/** Reports an error of the games code to client logging, as an ErrorOccurred event of its type. */
class ErrorReporter(private val logger: ClLogger) {
    fun reportError(type: ErrorType, message: String, status: Status, userVisible: Boolean) {
        val cause = ExtCLUtils.toError(type.name, message, null)
        logger.logEvent(ErrorOccurred(type, Error(status.statusCode.name, status.statusCode.value.toString(), userVisible, cause)))
    }
}
