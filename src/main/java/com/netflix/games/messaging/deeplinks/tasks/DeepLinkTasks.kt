/*
 * Turns the backend's answers to deep-link requests into NetflixResult values with SDK error
 * codes, keeping the server's developer message apart for logging. Each task catches Apollo
 * exceptions from the client, mapping network failures to -7 and all others to -1. It then checks
 * the answer's union members in order, success first, and falls back to an unknown error when none
 * matches.
 */
package com.netflix.games.messaging.deeplinks.tasks

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.messaging.deeplinks.DeepLinkContext
import com.netflix.games.messaging.deeplinks.client.DeepLinkClient
import com.netflix.games.messaging.deeplinks.errors.MalformedPayloadError
import com.netflix.games.messaging.deeplinks.errors.MalformedUrlError
import com.netflix.mediaclient.service.user.UserAgent
import java.net.MalformedURLException
import java.net.URL
import java.util.Base64

/** A deep link request's result, and what the server said of it (its developer message), for the logging. */
data class DeepLinkTaskResult<T>(val result: NetflixResult<T>, val details: String?)

/**
 * These are the codes that ErrorCodes names ERROR_UNKNOWN, ERROR_NETWORK,
 * DEEP_LINK_CONTEXT_NOT_FOUND and DEEP_LINK_GENERATION_PAYLOAD_EXCEEDS_LIMIT.
 */
private const val ERROR_UNKNOWN = -1
private const val ERROR_NETWORK = -7
private const val ERROR_LINK_NOT_FOUND = -9001
private const val ERROR_PAYLOAD_TOO_LARGE = -9002

/** A request failed before the server answered it. */
private fun <T> failed(e: ApolloException) = DeepLinkTaskResult<T>(
    NetflixResult.withError(if (e is ApolloNetworkException) ERROR_NETWORK else ERROR_UNKNOWN, e.message),
    null,
)

/** Makes a deep link for the current player that carries the payload (base64). */
class CreateDeepLinkTask(private val userAgent: UserAgent, private val api: DeepLinkClient) {
    suspend fun execute(base64Payload: String?): DeepLinkTaskResult<URL> {
        val answer = try {
            api.generateLink(base64Payload)
        } catch (e: ApolloException) {
            // An exception carries no server message, so the result's details are null.
            return failed(e)
        }
        answer.onSuccess?.let {
            return try {
                // A link that java.net.URL rejects, such as one with an unknown protocol, becomes
                // MalformedUrlError's code, with the text in the message.
                DeepLinkTaskResult(NetflixResult.withData(URL(it.link.url)), null)
            } catch (e: MalformedURLException) {
                DeepLinkTaskResult(NetflixResult.withError(MalformedUrlError.CODE, "Not a URL: ${it.link.url}"), null)
            }
        }
        answer.onPayloadSizeError?.let {
            // The developer message goes into both the error and the details, so the logger sees
            // it as well.
            return DeepLinkTaskResult(NetflixResult.withError(ERROR_PAYLOAD_TOO_LARGE, it.developerMessage), it.developerMessage)
        }
        val message = answer.onLinkError?.developerMessage
        // Without a link-error member the message falls back to the answer's GraphQL type name,
        // and the details stay null.
        return DeepLinkTaskResult(NetflixResult.withError(ERROR_UNKNOWN, message ?: answer.__typename), message)
    }
}

/** Reads the context of a deep link: its payload and the player who made it. */
class GetDeepLinkContextTask(private val userAgent: UserAgent, private val api: DeepLinkClient) {
    suspend fun execute(url: String): DeepLinkTaskResult<DeepLinkContext> {
        val answer = try {
            api.getLinkContext(url)
        } catch (e: ApolloException) {
            return failed(e)
        }
        // A null answer matches no member and ends as an unknown error that names the URL.
        answer?.onGetLinkContextSuccess?.let {
            val payload = try {
                // The basic decoder throws IllegalArgumentException on characters outside the
                // standard alphabet, such as URL-safe - or _. A missing payload stays null and is
                // not an error.
                it.link.payload?.let { base64 -> Base64.getDecoder().decode(base64) }
            } catch (e: IllegalArgumentException) {
                return DeepLinkTaskResult(NetflixResult.withError(MalformedPayloadError.CODE, "The link's payload is not base64"), null)
            }
            // The sender is optional, and a player without a public handle is kept with a null
            // handle.
            val player = it.link.player?.playerFields?.let { p -> DeepLinkContext.SendingPlayer(p.id, p.publicIdentity?.handle?.fullHandle) }
            return DeepLinkTaskResult(NetflixResult.withData(DeepLinkContext(payload, player)), null)
        }
        answer?.onLinkNotFoundError?.let {
            // Without a developer message, the error text names the URL and the details stay null.
            return DeepLinkTaskResult(NetflixResult.withError(ERROR_LINK_NOT_FOUND, it.developerMessage ?: "No deep link $url"), it.developerMessage)
        }
        val message = answer?.onLinkError?.developerMessage
        return DeepLinkTaskResult(NetflixResult.withError(ERROR_UNKNOWN, message ?: "No context for $url"), message)
    }
}
