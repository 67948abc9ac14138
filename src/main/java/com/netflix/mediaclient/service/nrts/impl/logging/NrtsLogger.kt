/*
 * Writes NRTS failures to the local log and also reports each one through an ErrorReporter, while
 * received events are only logged at info level. As an NrtsLogListener it receives the parse-error
 * and missing-message callbacks, and its two extra report methods cover unmapped subscription IDs
 * and unexpected values. Every report uses the internal-server error type, passes false as its
 * last argument and picks a status code that matches the kind of failure.
 */
package com.netflix.mediaclient.service.nrts.impl.logging

import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.ErrorReporter
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogEntry
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.SimpleStatus
import com.netflix.mediaclient.service.nrts.model.NrtsEvent

internal object NrtsLogger : LogTag("nf_nrts_log"), NrtsLogListener {
    /**
     * A single reporter, built on a new ClLogger, shared by every report below.
     */
    private val metrics = ErrorReporter(ClLogger())

    fun reportMissingSubscriptionTopic(subscriptionId: String) {
        val message = " handleEvents: Received subscription ID $subscriptionId which is not mapped to subscription topic"
        Log.e(logTag, message)
        metrics.reportError(
            ErrorType.internalServer,
            "NRTS: Missing subscription topic subscriptionId = $subscriptionId",
            SimpleStatus(StatusCode.SERVER_ERROR),
            false
        )
    }

    fun reportUnexpectedValue(keyDescriptor: String, value: Any) {
        val message = "toParameters: Not expected value $value for key $keyDescriptor"
        Log.e(logTag, message)
        // The report reuses the logged message with an NRTS prefix and a response-parse-error
        // status.
        metrics.reportError(
            ErrorType.internalServer,
            "NRTS: $message",
            SimpleStatus(StatusCode.RESPONSE_PARSE_ERROR),
            false
        )
    }

    override fun onMissingMessages(messageId: String) {
        val message = "Received event is missing messages: $messageId "
        Log.e(logTag, message)
        // INSUFFICIENT_CONTENT keeps missing-message reports apart from the parse-error reports
        // sent by onParseError.
        metrics.reportError(
            ErrorType.internalServer,
            "NRTS: Received event is missing messages + $messageId",
            SimpleStatus(StatusCode.INSUFFICIENT_CONTENT),
            false
        )
    }

    override fun onParseError(messageIdOrMessageFragment: String, throwable: Throwable) {
        val entry = LogEntry()
        entry.message = "Failed to parse $messageIdOrMessageFragment in ReceivedMessageHandlerFactory"
        entry.throwable = throwable
        // Falls back to this object's logTag when the entry carries no tag of its own.
        val tag = entry.tag ?: logTag
        if (entry.throwable != null) {
            Log.exception(tag, entry.throwable!!, entry.message)
        } else if (entry.message != null) {
            Log.e(tag, entry.message!!)
        }
        metrics.reportError(
            ErrorType.internalServer,
            "NRTS: Failed to parse json in ReceivedMessageHandlerFactory + $messageIdOrMessageFragment",
            SimpleStatus(StatusCode.RESPONSE_PARSE_ERROR),
            false
        )
    }

    override fun onEvent(event: NrtsEvent) {
        // Only Received events are logged; every other event type is ignored.
        when (event) {
            is NrtsEvent.Received -> {
                Log.i(logTag, "Event Received: $event")
            }
            else -> {}
        }
    }
}
