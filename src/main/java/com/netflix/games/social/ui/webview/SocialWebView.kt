/*
 * Hosts one shared WebView that loads a social web page and talks to it through a JavaScript
 * bridge registered as "nfandroid", publishing bridge status on a StateFlow and bridge events on a
 * SharedFlow. Setup runs on a coroutine: it installs a fresh SocialJsBridge, checks the network,
 * fetches an auto-login token, loads the page with it, and arms a timeout that retries until the
 * page reports ready. Retries first call cleanup, which resets status to NONE and swaps in a
 * NoOpBridge, so the next setup is not skipped. Commands go to the page as scripts run on the main
 * thread, and metric sessions for setup and for tracked commands are opened and closed as bridge
 * callbacks arrive.
 */
package com.netflix.games.social.ui.webview

import android.annotation.SuppressLint
import android.content.Context
import android.content.MutableContextWrapper
import android.graphics.Color
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.netflix.cl.model.event.session.Session
import com.netflix.games.social.metrics.MetricsSink
import com.netflix.games.social.metrics.MetricsSinkImpl
import com.netflix.games.social.metrics.MetricsSinkImpl.ErrorType
import com.netflix.games.social.ui.WebViewConfig
import com.netflix.games.social.ui.errors.Origin
import com.netflix.games.social.ui.repository.RepoProvider
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTagHolder
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.deviceauth.DeviceAuthUrls
import com.netflix.mediaclient.util.NetworkUtils
import com.netflix.mediaclient.util.WebViewUtils
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.result.ResultStatus
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Built only through getInstance, so every caller shares one WebView with one bridge and one
 * status flow.
 */
internal class SocialWebView private constructor(context: Context) :
    WebView(context),
    SocialWebViewController {

    /**
     * Every coroutine launched here runs on the IO pool; blocks that touch the WebView switch to
     * Dispatchers.Main themselves.
     */
    @SuppressLint("HardcodedCoroutineDispatcher")
    private val scope = CoroutineScope(Dispatchers.IO + Job())
    /**
     * Normal progress is NONE to LOADING in setup, READY_FOR_INIT when the bridge reports in, then
     * READY; ERROR is set only once retries run out, and cleanup puts it back to NONE.
     */
    val statusFlow: MutableStateFlow<BridgeStatus> = MutableStateFlow(BridgeStatus.NONE)
    private val sink: MetricsSink = MetricsSinkImpl()
    /**
     * Holds whichever bridge is currently registered under "nfandroid": a SocialJsBridge during
     * setup, a NoOpBridge after cleanup.
     */
    private var bridge: WebBridge? = null

    // session of the last tracked bridge command
    private var pendingSession: Session? = null
    // session of the running webview setup
    private var activeSession: Session? = null

    /**
     * Logs exceptions from the coroutines that are given this handler, so a failing setup step
     * does not crash the app.
     */
    private val coroutineHandler = CoroutineExceptionHandler { _, err ->
        Log.d(logTag, "singleton social webview: $err")
    }

    /**
     * With no replay and one spare slot, tryEmit never suspends or fails; if a collector falls
     * behind, the oldest buffered event is dropped, and events emitted while nobody collects are
     * lost.
     */
    private val eventFlow =
        MutableSharedFlow<BridgeEvent>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    // retries the setup when the page does not report ready in time
    private var loadJob : Job? = null

    private var config: WebViewConfig = WebViewConfig()

    /**
     * Counts retries since the last success or reportError; both reset it to 0.
     */
    private var retryCount = 0

    private fun retrySetup(code: Int, origin: Origin = Origin.INIT, isReset: Boolean = false) {
        // The count goes 0 to 1 and 1 to 2 on two retries, and the third call here, with the count
        // at 2, fails setup for good.
        if (retryCount >= 2) {
            // max retry has been hit, so
            // send all the error message and fail
            Log.e(logTag, "retrySetup reached max times _socialWebViewBridgeStatus ERROR")
            // ERROR is a state that setupWebViewInternal does not check for, so a later setup call
            // can still start over from it.
            statusFlow.value = BridgeStatus.ERROR
            eventFlow.tryEmit(BridgeEvent.Failed(code, origin))

            sink.report(code)

            // The setup session is closed with the failing code, so onWebReady has nothing left to
            // end.
            activeSession?.let { session ->
                sink.endSession(session, code)
                activeSession = null
            }
        } else {
            scope.launch(coroutineHandler) {
                // Cleanup must run first: it sets status to NONE, without which
                // setupWebViewInternal would return early on LOADING.
                cleanup()
                // wait for some time and then retry
                delay(retryDelayMillis(origin) * retryCount)
                // The delay grows with the retry count at the moment it is computed, and
                // retryDelayMillis picks its base by origin.
                setupWebViewInternal(isReset)
            }

            // count this retry attempt
            retryCount++
        }
    }

    /**
     * Resets the retry count and the sink for this error type, then either retries setup with code
     * 8005 or only tears the bridge down and reports the given code.
     */
    override fun reportError(retry: Boolean, type: ErrorType, isReset: Boolean, errorCode: Int?) {
        retryCount = 0
        sink.reset(type)
        if (retry) {
            retrySetup(8005, Origin.INIT, isReset)
            return
        }
        scope.launch(coroutineHandler) {
            cleanup()
            // A null errorCode tears down without reporting a code.
            errorCode?.let { sink.report(it) }
        }
    }

    init {
        Log.d(logTag, "init")
        // Applies the shared WebView settings before any page is loaded.
        WebViewUtils.initializeIfNeeded(getSettings())
        this.webViewClient = SocialWebViewClient(sink)
        // A transparent background lets the host UI show through until the page draws.
        setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Stores the config before setup starts, since the timeouts and loading timeout read from it.
     */
    override suspend fun setWebViewConfig(config: WebViewConfig) {
        this.config = config
        scope.launch(coroutineHandler) {
            Log.d(logTag, "setupWebView")
            setupWebViewInternal()
        }
    }

    override fun getEventFlow(): Flow<BridgeEvent> {
        return eventFlow
    }

    /**
     * Maps WebView load failures to sink codes: 8008 for HTTP errors, 8009 for SSL errors, 8010
     * for other resource errors.
     */
    class SocialWebViewClient(private val bridgeSink: MetricsSink) : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Asks for window insets to be dispatched again once the page has loaded.
            view?.requestApplyInsets()
        }

        override fun onReceivedHttpError(
            view: WebView,
            request: WebResourceRequest,
            errorResponse: WebResourceResponse
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
            bridgeSink.report(
                8008,
                "onReceivedHttpError code=${errorResponse.statusCode}"
            )
        }

        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            super.onReceivedSslError(view, handler, error)
            bridgeSink.report(8009, "onReceivedSslError code=$error")
        }

        override fun onReceivedError(view: WebView, req: WebResourceRequest, rerr: WebResourceError) {
            super.onReceivedError(view, req, rerr)
            bridgeSink.report(8010, "onReceivedError request=${req.url} ERR=(${rerr.errorCode}) ${rerr.description}")
        }
    }

    /**
     * Receives page-side events from the bridge and turns them into BridgeEvent emissions and
     * session updates.
     */
    private val bridgeCallback = object : BridgeCallback {
        override fun onInitializationError() {
            Log.e(logTag, "socialViewState: InitializationError")
            // Tears the bridge down without retrying and reports code 8000, then tells collectors
            // the bridge failed.
            reportError(false, ErrorType.BRIDGE_INITIALIZATION_ERROR, errorCode = 8000)
            eventFlow.tryEmit(BridgeEvent.Failed(8000, Origin.BRIDGE))
        }

        override fun onAlert(webViewAlert: WebViewAlert) {
            Log.d(logTag, "showAlert $webViewAlert")
            eventFlow.tryEmit(BridgeEvent.Alert(webViewAlert))
            // an alert ends the pending command session as failed
            pendingSession?.let {
                sink.failSession(it)
                pendingSession = null
            }
        }

        override fun onReset() {
            eventFlow.tryEmit(BridgeEvent.Reset)
        }

        override fun onLoad() {
            eventFlow.tryEmit(BridgeEvent.Load)
        }

        override fun onStop() {
            eventFlow.tryEmit(BridgeEvent.Stop)
            // A stop from the page closes the tracked command session normally.
            pendingSession?.let { sink.endSession(it) }
            pendingSession = null
        }

    }

    /**
     * Receives the page's readiness and fatal-error reports that drive statusFlow.
     */
    private val listener = object : WebViewStateListener {
        override fun onWebReady() {
            Log.d(logTag, "onWebReady _socialWebViewBridgeStatus READY")
            statusFlow.value = BridgeStatus.READY
            // Success resets the retry budget, so a later failure gets the full two retries again.
            retryCount = 0
            activeSession?.let { sink.endSession(it); activeSession = null }
        }

        // The bridge has loaded in the page; cancelling loadJob stops the setup timeout from
        // triggering a retry.
        override fun onWebBridgeReady() {
            Log.d(logTag, "onWebBridgeReady _socialWebViewBridgeStatus READY_FOR_INIT")
            loadJob?.cancel()
            statusFlow.value = BridgeStatus.READY_FOR_INIT
            // The page initialises for this gameplay session, then reports ready.
            setGameplaySession(GameplaySessionInfo(NetflixPlatformProvider.gamePlaySessionId))
        }

        override fun onWebClientUnrecoverableError() {
            Log.d(logTag, "onWebClientUnrecoverableError _socialWebViewBridgeStatus ERROR")
            reportError(false, ErrorType.BRIDGE_UNRECOVERABLE_ERROR, errorCode = 8001)
            // Cancels the timeout so no retry follows a fatal page error.
            loadJob?.cancel()
            eventFlow.tryEmit(BridgeEvent.Failed(8001, Origin.BRIDGE))
            pendingSession?.let {
                sink.failSession(it)
                pendingSession = null
            }
        }
    }

    override fun getStatusFlow(): StateFlow<BridgeStatus> {
        return statusFlow
    }

    /**
     * Runs on the main thread because it calls WebView methods and must finish before the next
     * bridge is added.
     */
    suspend fun cleanup() {
        withContext(Dispatchers.Main) {
            Log.d(logTag, "cleanup _socialWebViewBridgeStatus NONE")
            statusFlow.value = BridgeStatus.NONE
            bridge?.let {
                Log.d(logTag, "cleanup previous bridge $it")
                it.removeStateListener(listener)
                it.removeCallback(bridgeCallback)
            }
            // Registering NoOpBridge under the same name replaces the old bridge object for later
            // page loads.
            setNoOpBridge()
            Log.d(logTag, "cleanup done")
        }
    }

    /**
     * Does nothing while status is READY or LOADING, so overlapping calls do not start two setups
     * at once.
     */
    private suspend fun setupWebViewInternal(isReset: Boolean = false) {
        withContext(Dispatchers.Main) {
            Log.d(logTag, "setupWebViewInternal")
            if (statusFlow.value == BridgeStatus.READY) {
                Log.d(logTag, "bridge already ready or is in the process of loading")
                return@withContext
            }
            if (statusFlow.value == BridgeStatus.LOADING) {
                Log.d(logTag, "bridge already ready or is in the process of loading")
                return@withContext
            }
            // a setup session still open from an earlier attempt is cancelled before a new one starts
            activeSession?.let {
                // Any setup session still open from an earlier attempt is cancelled before a new
                // one starts.
                sink.cancelSession(it)
                activeSession = null
            }
            activeSession = sink.startSetupSession()
            val newBridge = SocialJsBridge()
            Log.d(newBridge.logTag, "might have cleaned up and old bridge using new bridge _socialWebViewBridgeStatus NONE")
            statusFlow.value = BridgeStatus.NONE
            // The page reaches this bridge as the JavaScript object "nfandroid", the same name
            // cleanup reuses.
            addJavascriptInterface(newBridge, "nfandroid")
            newBridge.addStateListener(listener)
            newBridge.addCallback(bridgeCallback)
            Log.d(newBridge.logTag, "new bridge $newBridge")
            bridge = newBridge
            // LOADING from here on makes repeat setup calls return early until cleanup or success.
            statusFlow.value = BridgeStatus.LOADING

            withContext(coroutineHandler + Dispatchers.IO) {
                Log.d(logTag, "createAutoLoginToken")
                // No network means no token request; the retry is tagged Origin.NETWORK with code
                // 8006.
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    Log.d(logTag, "createAutoLoginToken  result ERROR NO NETWORK")
                    retrySetup(8006, Origin.NETWORK, isReset)
                    return@withContext
                }
                val highResult = RepoProvider.repo().getAutoLoginToken()
                if (highResult.status == ResultStatus.Ok) {
                    Log.d(logTag, "createAutoLoginToken  result OK")
                    // The page URL carries the login token and the gameplay session ID as query
                    // parameters, with embedded set to false.
                    val highresWebUrl = WebViewUtils.appendQueryParams(
                        webViewUrl,
                        highResult.token,
                        embedded = false,
                        vn = NetflixPlatformProvider.gamePlaySessionId
                    )
                    withContext(coroutineHandler + Dispatchers.Main) {
                        Log.d(logTag, "load empty URL for webview init")
                        loadUrl(highresWebUrl)
                        loadJob?.cancel()
                        // This job is a child of the surrounding withContext, so the setup
                        // coroutine stays suspended until the timeout fires or onWebBridgeReady or
                        // an unrecoverable error cancels it.
                        loadJob = launch(Dispatchers.Default) {
                            // With isReset false and setupTimeout 30, the wait is 30000 ms before
                            // retrying with code 8007.
                            delay(setupTimeoutMillis(isReset))
                            retrySetup(8007, isReset = isReset)
                        }
                    }
                } else {
                    Log.d(logTag, "createAutoLoginToken  result ERROR EXCEPTION")
                    // Any non-Ok token result retries with code 8004.
                    retrySetup(8004, isReset = isReset)
                }
            }
        }
    }

    /**
     * Read on each setup, so a changed configured URL takes effect on the next attempt.
     */
    private val webViewUrl: String
        get() {
            // The configuration's page (the social_webview_url setting), else the games web host's.
            val url = DeviceAuthUrls.getSocialWebViewUrl(context) ?: WEBVIEW_URL
            Log.d(logTag, "CONFIG: webViewUrl is: $url")
            return url
        }

    private fun setupTimeoutMillis(isReset: Boolean): Long {
        // A reset setup uses resetTimeout, a first setup uses setupTimeout; both are in seconds.
        val seconds = if (isReset) config.resetTimeout else config.setupTimeout
        Log.d(logTag, "CONFIG: setupTimeout is: $seconds seconds")
        return seconds * 1000L
    }

    /**
     * Converts the configured loadingTimeout from seconds, for example 10 to 10000 ms.
     */
    override fun getLoadingTimeoutMillis(): Long {
        val seconds = config.loadingTimeout
        Log.d(logTag, "CONFIG: loadingTimeout is: $seconds seconds")
        return seconds * 1000L
    }

    private fun setNoOpBridge() {
        // Stops any page load still running from the bridge being replaced.
        stopLoading()
        val noopBridge = NoOpBridge()
        Log.d(logTag, "Setting no-op bridge $noopBridge")
        addJavascriptInterface(noopBridge, "nfandroid")
        bridge = noopBridge
    }

    /**
     * A tracked command opens a metric session in pendingSession, later closed by onStop or failed
     * by an alert or unrecoverable error; onSent runs right after the script is queued, not after
     * the page handles it.
     */
    private fun sendCommand(command: BridgeCommand.Command, track: Boolean, onSent: (() -> Unit)?) {
        scope.launch(Dispatchers.Main) {
            if (track) {
                pendingSession = sink.start(command.action)
            }
            // No result callback is passed, so the page's reply is not read here; replies arrive
            // through the bridge callbacks.
            evaluateJavascript(command.script, null)
            sink.recordCommand(command.name, command.action)
            onSent?.invoke()
        }
    }

    override fun openWeb(url: String) {
        sendCommand(BridgeCommand.createOpenWebCommand(url), true, null)
    }

    override fun openInBrowser(url: String) {
        sendCommand(BridgeCommand.createOpenInBrowserCommand(url), true, null)
    }

    override fun openUrlAsMobileUrl(url: String) {
        sendCommand(BridgeCommand.createOpenAsMobileUrlCommand(url), true, null)
    }

    override fun toggleFullScreen() {
        sendCommand(BridgeCommand.createToggleFullScreenCommand(), true, null)
    }

    override fun showOverlay() {
        sendCommand(BridgeCommand.createShowOverlayCommand(), true, null)
    }

    override fun hideOverlay() {
        sendCommand(BridgeCommand.createHideOverlayCommand(), true, null)
    }

    /**
     * Stores the ID without the readiness or equality checks that setSession makes, so setSession
     * later skips the same ID.
     */
    override fun setGameplaySession(info: GameplaySessionInfo) {
        gameplaySessionId = info.gameplaySessionId
        sendCommand(BridgeCommand.createGameplaySessionCommand(info), false) {
            sink.reportGameplaySession(info)
        }
    }

    override fun onAlertResponse(alert: WebViewAlert, type: AlertType) {
        sendCommand(BridgeCommand.createAlertResponseCommand(type, alert.alertId), false) {
            sink.reportAlertResponse(alert, type)
        }
    }

    /**
     * Returns true only when a new ID was sent: while READY, current "a" and new "a" returns
     * false, while current null and new null still sends.
     */
    override fun setSession(gameplaySessionId: String?): Boolean {
        if (statusFlow.value != BridgeStatus.READY) {
            Log.d(logTag, "not sending gameplaySessionId, bridge not ready")
            return false
        }

        val currentId = this.gameplaySessionId
        if (currentId != null && currentId == gameplaySessionId) {
            // nothing to send when the ID is unchanged
            Log.d(logTag, "not sending gameplaySessionId, current ID matches")
            return false
        }

        this.gameplaySessionId = gameplaySessionId
        Log.d(logTag, "sending new gameplaySessionId ($gameplaySessionId)")
        val command = BridgeCommand.createSetGameplaySessionIdCommand(gameplaySessionId)
        sendCommand(command, false, null)
        return true
    }

    override fun getId(): Int {
        return R.id.social_webview
    }

    override fun goBack() {
        sendCommand(BridgeCommand.createGoBackCommand(), false, null)
    }

    /**
     * Shared by setGameplaySession and setSession to skip resending an unchanged ID.
     */
    var gameplaySessionId: String? = null

    /**
     * Showing a view is tracked, so its session ends when the page stops or fails on an alert.
     */
    override fun showView(type: SocialViewType, playerId: String?) {
        sendCommand(BridgeCommand.createShowViewCommand(type, playerId), true, null)
    }

    /**
     * Metrics are sent untracked, with no session opened.
     */
    override fun sendMetric(metric: JSONObject) {
        sendCommand(BridgeCommand.createSendMetricCommand(metric), false, null)
    }

    companion object : LogTagHolder("nf_SingletonWebView") {
        /**
         * Fallback page address when the configuration gives no social webview URL.
         */
        const val WEBVIEW_URL: String = "https://www.games-webview.example/games/webview/1.9.1"

        @Volatile
        private var instance: SocialWebView? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): SocialWebView {
            return instance ?: synchronized(this) {
                // Wrapping the application context keeps the long-lived view off any activity, and
                // MutableContextWrapper lets its base context be swapped later.
                instance ?: SocialWebView(MutableContextWrapper(context.applicationContext)).also {
                    instance = it
                }
            }
        }
    }


}
