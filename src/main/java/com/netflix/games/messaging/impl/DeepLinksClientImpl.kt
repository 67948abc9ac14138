package com.netflix.games.messaging.impl

import com.netflix.games.Callback
import com.netflix.games.Error
import com.netflix.games.NetflixResult
import com.netflix.games.common.DeepLinkMetrics
import com.netflix.games.common.DeepLinksBase
import com.netflix.games.messaging.deeplinks.DeepLinkConfig
import com.netflix.games.messaging.deeplinks.DeepLinkContext
import com.netflix.games.messaging.deeplinks.DeepLinksApi
import java.net.URL
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Provides functionality to create and use deep links into games
 */
internal class DeepLinksClientImpl private constructor(
    private val deepLinksService: DeepLinksService,
    override val metrics: DeepLinkMetrics,
    override val tag: String = "DeepLinksClientImpl",
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
) : DeepLinksApi, CoroutineScope, DeepLinksBase {

    /**
     * Create a deep link from config parameters
     * @param config the configuration used to define parameters like target scene
     * @param callback to receive the [NetflixResult] containing a deep link URL [URL] or [Error]
     */
    override fun createDeepLink(
        config: DeepLinkConfig,
        callback: Callback<URL>,
    ) {
        // The service call runs on this scope's context, Dispatchers.IO unless another is passed
        // in; only the callback is switched to Dispatchers.Main, so callers receive results on the
        // main thread.
        launch {
            val result = deepLinksService.createDeepLink(config).report()
            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    /**
     * Return deep link parameters from a url
     * @param deepLinkUrl to extract deeplink parameters
     * @param callback to receive the [NetflixResult] containing deep link parameters in
     * [DeepLinkContext] or [Error]
     */
    override fun getDeepLinkContext(
        deepLinkUrl: String,
        callback: Callback<DeepLinkContext>
    ) {
        // Same threading as createDeepLink: the lookup runs off the main thread and the callback
        // runs on Dispatchers.Main.
        launch {
            val result = deepLinksService.getDeepLinkContext(deepLinkUrl).report()
            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    @Deprecated(
        "Replace with createDeepLink and getDeepLinkContext.",
        replaceWith = ReplaceWith("getDeepLinkContext")
    )
    override fun handleDeepLink(
        deepLinkUrl: String,
        processedByGame: Boolean
    ) {
        // Returns at once with no callback; the outcome of the service call only goes to
        // logResult, so callers never see success or failure.
        launch {
            doHandleDeepLink(deepLinkUrl, processedByGame)
        }
    }

    private suspend fun doHandleDeepLink(
        deepLinkUrl: String,
        processedByGame: Boolean
    ) {
        logDebug("doHandleDeepLink(deepLinkUrl=$deepLinkUrl, processedByGame=$processedByGame)")
        deepLinksService.handleDeepLink(deepLinkUrl, processedByGame).logResult()
    }

    companion object {
        fun create(deepLinksService: DeepLinksService, metrics: DeepLinkMetrics): DeepLinksClientImpl =
            DeepLinksClientImpl(deepLinksService, metrics)
    }
}
