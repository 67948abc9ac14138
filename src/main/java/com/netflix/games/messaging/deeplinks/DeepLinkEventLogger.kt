package com.netflix.games.messaging.deeplinks

import com.netflix.games.NetflixResult
import java.net.URL

/** The client-logging events of the deep links, as [DeepLinkLogger] writes them. */
interface DeepLinkEventLogger {
    fun logDeepLinkInput(input: String)

    fun logCreateDeepLinkStarted(config: DeepLinkConfig, requestId: String)

    fun logCreateDeepLinkEnded(result: NetflixResult<URL>, durationMs: Long, source: String?, requestId: String)

    fun logGetDeepLinkContextStarted(payload: String, isRetry: Boolean, origin: String)

    fun logGetDeepLinkContextEnded(result: NetflixResult<DeepLinkContext>, durationMs: Long, source: String?, requestId: String)
}

/** What the deep links service reports of its requests. */
interface DeepLinksEventLogger {
    fun logDeepLinkReceived(url: String)

    fun logCreateRequested(config: DeepLinkConfig, requestId: String)

    fun logCreateResult(result: NetflixResult<URL>, durationMs: Long, details: String?, requestId: String)

    fun logContextRequested(url: String, profileReady: Boolean, requestId: String)

    fun logContextResult(result: NetflixResult<DeepLinkContext>, durationMs: Long, details: String?, requestId: String)
}

/**
 * The deep links service's reports as client-logging events: a context request waits for a
 * profile when none is ready, and is logged as a retry then, with its request id as its origin.
 */
class DefaultDeepLinksEventLogger(private val events: DeepLinkEventLogger = DeepLinkLogger()) : DeepLinksEventLogger {
    @Suppress("DEPRECATION")
    override fun logDeepLinkReceived(url: String) = events.logDeepLinkInput(url)

    override fun logCreateRequested(config: DeepLinkConfig, requestId: String) = events.logCreateDeepLinkStarted(config, requestId)

    override fun logCreateResult(result: NetflixResult<URL>, durationMs: Long, details: String?, requestId: String) =
        events.logCreateDeepLinkEnded(result, durationMs, details, requestId)

    override fun logContextRequested(url: String, profileReady: Boolean, requestId: String) =
        events.logGetDeepLinkContextStarted(url, !profileReady, requestId)

    override fun logContextResult(result: NetflixResult<DeepLinkContext>, durationMs: Long, details: String?, requestId: String) =
        events.logGetDeepLinkContextEnded(result, durationMs, details, requestId)
}
