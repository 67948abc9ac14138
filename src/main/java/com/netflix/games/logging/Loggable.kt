package com.netflix.games.logging

import com.netflix.mediaclient.Log

/** Where the games code's own debug lines go; [Default] writes them to the device log. */
fun interface Logger {
    fun log(tag: String, message: String)

    object Default : Logger {
        override fun log(tag: String, message: String) {
            Log.d(tag, message)
        }
    }
}

/** The debug lines of a feature that tracks its requests. */
typealias Tracker = Logger

/** The debug lines of a feature that reports metrics. */
typealias MetricSink = Logger

/**
 * A part of the games code that writes debug lines under its [tag], to whichever of its [logger],
 * [tracker] or [metricSink] it has (the device log without one).
 */
interface Loggable {
    val tag: String
    val logger: Logger? get() = null
    val tracker: Tracker? get() = null
    val metricSink: MetricSink? get() = null

    fun log(message: String) {
        (logger ?: tracker ?: metricSink ?: Logger.Default).log(tag, message)
    }

    fun logDebug(message: String) = log(message)

    /** Logs how a call ended. */
    fun logResult(result: Any?) = log("result: $result")
}
