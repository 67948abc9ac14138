/*
 * Sets up the social web view through the controller's builder unless the web client is already
 * ready, logging both paths.
 */
package com.netflix.games.social.ui.c

import com.netflix.games.social.ui.controller.SocialUiController
import com.netflix.mediaclient.Log
import kotlinx.coroutines.CoroutineScope

internal class SetupWebViewLambda(
    private val collector: SocialUiController,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Log.d("nf_socialUiAgentImpl", "set up social webview")

        if (collector.isWebClientReady()) {
            Log.d("nf_socialUiAgentImpl", "webClient already ready no need to setup again")
            return
        }

        // If webViewBuilder is null, the call is skipped and nothing is set up.
        collector.webViewBuilder?.setUp(collector.uiConfig)
    }
}
