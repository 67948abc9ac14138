package com.netflix.games.social.ui.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.netflix.games.social.ui.WebViewConfig
import com.netflix.games.social.ui.errors.Origin
import com.netflix.games.social.ui.webview.BridgeEvent
import com.netflix.games.social.ui.webview.BridgeStatus
import com.netflix.games.social.ui.webview.GameplaySessionInfo
import com.netflix.games.social.ui.webview.SocialViewType
import com.netflix.games.social.ui.webview.SocialWebViewController
import com.netflix.games.social.ui.webview.WebViewAlert
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/** Which error the web-view screen shows: no network, the page's bridge, or the setup. */
enum class WebViewErrorKind {
    NETWORK,
    BRIDGE,
    INIT,
}

/** What the web-view screen does next. */
sealed interface WebViewEvent {
    object Loading : WebViewEvent
    object Loaded : WebViewEvent
    object Rendered : WebViewEvent
    object Close : WebViewEvent
    object RenderFailed : WebViewEvent
    object FinishActivities : WebViewEvent
    data class ShowAlert(val alert: WebViewAlert) : WebViewEvent
    object ResetWebView : WebViewEvent
    data class ShowError(val kind: WebViewErrorKind, val errorCode: Int) : WebViewEvent
}

/**
 * The web-view screen's view model over the shared social web view: it sets the page up with the
 * SDK configuration's timeouts, gives it the gameplay session once its bridge is up, opens the view
 * asked for once the page is ready (a view asked for earlier waits), and turns the page's reports
 * into the screen's events. A view that has not shown within the loading timeout fails (8003);
 * a setup that failed for good shows its error (see SocialWebView's retries).
 */
class WebViewViewModel(private val webView: SocialWebViewController, private val config: WebViewConfig) : ViewModel() {
    private val eventFlow = MutableSharedFlow<WebViewEvent>(replay = 1, extraBufferCapacity = 8)
    val events: SharedFlow<WebViewEvent> = eventFlow.asSharedFlow()

    private var pendingView: Pair<SocialViewType, String?>? = null
    private var renderJob: Job? = null

    init {
        viewModelScope.launch {
            webView.getStatusFlow().collect { status ->
                Log.d(TAG, "bridge status $status")
                when (status) {
                    BridgeStatus.LOADING -> eventFlow.tryEmit(WebViewEvent.Loading)
                    BridgeStatus.READY_FOR_INIT -> webView.setGameplaySession(GameplaySessionInfo(NetflixPlatformProvider.gamePlaySessionId))
                    BridgeStatus.READY -> pendingView?.let { (type, playerId) -> show(type, playerId) }
                    BridgeStatus.ERROR, BridgeStatus.NONE -> renderJob?.cancel()
                }
            }
        }
        viewModelScope.launch {
            webView.getEventFlow().collect { event ->
                Log.d(TAG, "bridge event $event")
                when (event) {
                    is BridgeEvent.Failed -> eventFlow.tryEmit(WebViewEvent.ShowError(kindOf(event.origin), event.code))
                    is BridgeEvent.Alert -> eventFlow.tryEmit(WebViewEvent.ShowAlert(event.alert))
                    BridgeEvent.Reset -> eventFlow.tryEmit(WebViewEvent.ResetWebView)
                    BridgeEvent.Load -> {
                        renderJob?.cancel()
                        eventFlow.tryEmit(WebViewEvent.Rendered)
                    }
                    BridgeEvent.Stop -> eventFlow.tryEmit(WebViewEvent.Close)
                }
            }
        }
        viewModelScope.launch { webView.setWebViewConfig(config) }
    }

    private fun kindOf(origin: Origin) = when (origin) {
        Origin.NETWORK -> WebViewErrorKind.NETWORK
        Origin.BRIDGE -> WebViewErrorKind.BRIDGE
        Origin.INIT -> WebViewErrorKind.INIT
    }

    /** Opens the page's view [type] (about [playerId]), now if the page is ready, else once it is. */
    fun load(type: SocialViewType, playerId: String?) {
        if (webView.getStatusFlow().value == BridgeStatus.READY) {
            show(type, playerId)
        } else {
            pendingView = type to playerId
            eventFlow.tryEmit(WebViewEvent.Loading)
        }
    }

    private fun show(type: SocialViewType, playerId: String?) {
        pendingView = null
        eventFlow.tryEmit(WebViewEvent.Loaded)
        webView.showView(type, playerId)
        renderJob?.cancel()
        renderJob = viewModelScope.launch {
            delay(webView.getLoadingTimeoutMillis())
            eventFlow.tryEmit(WebViewEvent.RenderFailed)
            eventFlow.tryEmit(WebViewEvent.ShowError(WebViewErrorKind.BRIDGE, VIEW_TIMEOUT))
        }
    }

    companion object {
        private const val TAG = "nf_webViewViewModel"
        const val VIEW_TIMEOUT = 8003
    }
}

/** Makes the screen's view model with the web view's timeouts from the SDK configuration. */
class WebViewViewModelFactory(private val webView: SocialWebViewController) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(WebViewViewModel::class.java)) {
            val config = NetflixPlatformProvider.netflixPlatformProperty?.AuthFailureError()
                ?.getAgent(SdkConfigAgent::class.java)?.getSocialUiSettings()?.webViewConfig ?: WebViewConfig()
            return WebViewViewModel(webView, config) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
