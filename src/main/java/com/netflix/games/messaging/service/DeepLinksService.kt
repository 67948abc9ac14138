/*
 * Adapts a deep-links service whose received-link call reports its own error type to the client
 * interface it extends. Implementers supply createDeepLink, getDeepLinkContext and
 * handleDeepLinkReceived. The default handleDeepLink forwards to handleDeepLinkReceived and
 * converts any failure into the client's error type, so a client calling handleDeepLink reaches
 * the implementer's code.
 */
package com.netflix.games.messaging.service

import com.netflix.games.NetflixResult
import com.netflix.games.Outcome
import com.netflix.games.messaging.deeplinks.DeepLinkConfig
import com.netflix.games.messaging.deeplinks.DeepLinkContext
import java.net.URL

/**
 * The deep links service as it is written: what the game's deep links client asks of it
 * ([com.netflix.games.messaging.impl.DeepLinksService]), with the received link reported under
 * its own name and errors.
 */
internal interface DeepLinksService : com.netflix.games.messaging.impl.DeepLinksService {
    /**
     * Being sealed lets the when in handleDeepLink cover both failures with no else branch; a new
     * subtype would stop that when from compiling until it is mapped.
     */
    sealed interface DeepLinkError {
        data class BlankUrl(val url: String) : DeepLinkError
        data class Failed(val throwable: Throwable) : DeepLinkError
    }

    override suspend fun createDeepLink(config: DeepLinkConfig): NetflixResult<URL>

    override suspend fun getDeepLinkContext(url: String): NetflixResult<DeepLinkContext>

    @Deprecated("Replace with createDeepLink and getDeepLinkContext.", replaceWith = ReplaceWith("getDeepLinkContext"))
    fun handleDeepLinkReceived(deepLinkURL: String, processedByGame: Boolean): Outcome<Unit, DeepLinkError>

    /**
     * Success is returned as it is. BlankUrl(url) becomes MalformedUrl(url) and Failed(t) becomes
     * System(t), each carrying the same value. The suppression keeps this call to the deprecated
     * method from raising a warning.
     */
    @Deprecated("Replace with createDeepLink and getDeepLinkContext.", replaceWith = ReplaceWith("getDeepLinkContext"))
    override suspend fun handleDeepLink(url: String, processedByGame: Boolean): Outcome<Unit, com.netflix.games.messaging.impl.DeepLinksService.DeepLinkError> =
        when (val outcome = @Suppress("DEPRECATION") handleDeepLinkReceived(url, processedByGame)) {
            is Outcome.Success -> outcome
            is Outcome.Failure -> Outcome.Failure(
                when (val error = outcome.error) {
                    is DeepLinkError.BlankUrl -> com.netflix.games.messaging.impl.DeepLinksService.DeepLinkError.MalformedUrl(error.url)
                    is DeepLinkError.Failed -> com.netflix.games.messaging.impl.DeepLinksService.DeepLinkError.System(error.throwable)
                },
            )
        }
}
