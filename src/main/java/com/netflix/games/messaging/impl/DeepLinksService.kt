/*
 * Suspend operations behind the deep-link client: building a URL from a config, reading a context
 * back from a URL, and a deprecated handling call.
 */
package com.netflix.games.messaging.impl

import com.netflix.games.NetflixResult
import com.netflix.games.Outcome
import com.netflix.games.messaging.deeplinks.DeepLinkConfig
import com.netflix.games.messaging.deeplinks.DeepLinkContext
import java.net.URL

internal interface DeepLinksService {
    suspend fun createDeepLink(config: DeepLinkConfig): NetflixResult<URL>
    suspend fun getDeepLinkContext(url: String): NetflixResult<DeepLinkContext>

    @Deprecated(
        "Replace with createDeepLink and getDeepLinkContext.",
        replaceWith = ReplaceWith("getDeepLinkContext")
    )
    /**
     * Unlike the other two, this reports failure as an Outcome carrying a DeepLinkError rather
     * than as a NetflixResult.
     */
    suspend fun handleDeepLink(url: String, processedByGame: Boolean): Outcome<Unit, DeepLinkError>

    sealed interface DeepLinkError {
        data class MalformedUrl(val url: String) : DeepLinkError
        data class System(val throwable: Throwable) : DeepLinkError
    }
}
