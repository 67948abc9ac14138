/*
 * Turns deep link creation and deep link context retrieval outcomes into analytics events, sent
 * through an injected ClLogger that defaults to DefaultClLogger. Each operation has a start method
 * and an end method. The start method records the request. The end method takes the NetflixResult,
 * sorts it into an error label and emits an end event with the duration and request id. Binary
 * payloads are Base64-encoded so they fit string event fields. The deprecated input method works
 * differently: it adds a context through the static Logger.
 */
package com.netflix.games.messaging.deeplinks

import com.netflix.cl.Logger
import com.netflix.cl.model.context.DeepLinkInput
import com.netflix.cl.model.event.discrete.game.mobile.CreateDeepLinkEnd
import com.netflix.cl.model.event.discrete.game.mobile.CreateDeepLinkStart
import com.netflix.cl.model.event.discrete.game.mobile.GetDeepLinkContextEnd
import com.netflix.cl.model.event.discrete.game.mobile.GetDeepLinkContextStart
import com.netflix.games.NetflixResult
import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.DefaultClLogger
import com.netflix.games.messaging.deeplinks.errors.MalformedPayloadError
import com.netflix.games.messaging.deeplinks.errors.MalformedUrlError
import com.netflix.mediaclient.StatusCode
import java.net.URL
import java.util.Base64

/**
 * Logs deep link creation and deep link context retrieval events.
 */
class DeepLinkLogger(
    private val logger: ClLogger = DefaultClLogger(),
) : DeepLinkEventLogger {

    @Deprecated("Use logCreateDeepLinkStarted/Ended and logGetDeepLinkContextStarted/Ended")
    override fun logDeepLinkInput(input: String) {
        // This goes to the global Logger, not the injected logger, so a substituted ClLogger never
        // receives it.
        Logger.addContext(DeepLinkInput(false, input, 1.0))
    }

    /**
     * Fires on both success (data != null) and failure (error != null) for deep link creation.
     * Picks the matching error type.
     */
    override fun logCreateDeepLinkEnded(
        result: NetflixResult<URL>,
        durationMs: Long,
        source: String?,
        requestId: String,
    ) {
        // When creation failed this is an empty string, so the event field is never null.
        val deepLink = result.data?.toString().orEmpty()
        val payloadExceededLimit = 1L

        // The order of checks matters. The specific error codes are tested first, and the success
        // label applies only with data and no error. For example, an error with code -9002 gets
        // the payload-limit label even if data is also present.
        val errorType = when {
            result.error?.code == -9002 -> "DEEP_LINK_GENERATION_PAYLOAD_EXCEEDS_LIMIT"
            // The let returns null for a null error, and the == true comparison turns that null
            // into false.
            result.error?.let { MalformedUrlError.Companion.matches(it) } == true -> "DEEP_LINK_GENERATION_MALFORMED_URL"
            // On success the label is the numeric value of StatusCode.OK written as text.
            result.error == null && result.data != null -> StatusCode.OK.getValue().toString()
            else -> "DEEP_LINK_GENERATION_ERROR"
        }

        // A success reports "OK", and so does an error whose message is null.
        val errorMessage = result.error?.message ?: "OK"

        logger.logEvent(
            CreateDeepLinkEnd(
                deepLink,
                source,
                payloadExceededLimit,
                errorType,
                requestId,
                errorMessage,
                durationMs,
            ),
        )
    }

    override fun logGetDeepLinkContextStarted(
        payload: String,
        isRetry: Boolean,
        origin: String,
    ) {
        logger.logEvent(
            GetDeepLinkContextStart(
                isRetry,
                payload,
                origin,
            ),
        )
    }

    /**
     * Fires on both success (data != null) and failure (error != null) for deep link context retrieval.
     * Picks the matching error type.
     */
    override fun logGetDeepLinkContextEnded(
        result: NetflixResult<DeepLinkContext>,
        durationMs: Long,
        source: String?,
        requestId: String,
    ) {
        // A null result or a null payload both give an empty string. Otherwise the bytes are
        // encoded with the standard Base64 encoder.
        val payload = result.data?.payload?.let { Base64.getEncoder().encodeToString(it) }.orEmpty()
        // This is empty when retrieval failed or no sending player is present.
        val sendingGameId = result.data?.sendingPlayer?.playerId.orEmpty()
        val payloadExceededLimit = 1L

        // The ordering matches creation. Code -9001 is checked before the malformed-payload
        // matcher. The success label needs data and no error. Anything else, including a result
        // with neither data nor error, falls to the generic label.
        val errorType = when {
            result.error?.code == -9001 -> "DEEP_LINK_CONTEXT_NOT_FOUND"
            result.error?.let { MalformedPayloadError.Companion.matches(it) } == true -> "DEEP_LINK_CONTEXT_MALFORMED_PAYLOAD"
            result.error == null && result.data != null -> StatusCode.OK.getValue().toString()
            else -> "DEEP_LINK_CONTEXT_ERROR"
        }

        val errorMessage = result.error?.message ?: "OK"

        logger.logEvent(
            GetDeepLinkContextEnd(
                payload,
                sendingGameId,
                source,
                payloadExceededLimit,
                errorType,
                requestId,
                errorMessage,
                durationMs,
            ),
        )
    }

    override fun logCreateDeepLinkStarted(
        config: DeepLinkConfig,
        requestId: String,
    ) {
        // The config payload is encoded the same way as in context retrieval, and a null payload
        // is logged as an empty string.
        logger.logEvent(
            CreateDeepLinkStart(
                config.payload?.let { Base64.getEncoder().encodeToString(it) }.orEmpty(),
                requestId,
            ),
        )
    }
}
