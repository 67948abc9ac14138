package com.netflix.games.social.ui.webview

import android.webkit.JavascriptInterface
import com.netflix.games.social.events.webview.WebViewSetupTrigger
import com.netflix.games.social.ui.WebViewConfig
import com.netflix.games.social.ui.errors.Origin
import com.netflix.games.social.ui.viewmodel.ErrorSource
import com.netflix.games.social.metrics.MetricsSinkImpl.ErrorType
import com.netflix.mediaclient.Log
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapNotNull
import org.json.JSONObject
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArraySet

/** Where the social page's bridge stands: none, loading, the page's bridge up, ready, failed. */
enum class BridgeStatus {
    NONE,
    LOADING,
    READY_FOR_INIT,
    READY,
    ERROR,
}

/** The activity's name for [BridgeStatus]. */
typealias BridgeState = BridgeStatus

/** What the social page's bridge reports to the screen. */
sealed interface BridgeEvent {
    /** The setup failed for good with [code] ([origin]: the setup, the network or the page). */
    data class Failed(val code: Int, val origin: Origin) : BridgeEvent

    data class Alert(val alert: WebViewAlert) : BridgeEvent

    /** The page went back to its home: the screen starts afresh next time. */
    object Reset : BridgeEvent

    /** The page has shown the view asked for. */
    object Load : BridgeEvent

    /** The page is done: the screen closes. */
    object Stop : BridgeEvent
}

/** The social page's screens, as client logging names them. */
enum class WebViewScreen {
    PRIVACY_SETTINGS,
    BLOCKED_LIST,
    FRIENDS_LIST,
    ACTION_SHEET,
    BLOCK_PLAYER_SHEET,
    REPORT_PLAYER_SHEET,
}

/** The social page's views that the SDK opens ([screen]: the screen each shows). */
enum class SocialViewType(val view: String, val screen: WebViewScreen) : Serializable {
    HOME("home", WebViewScreen.FRIENDS_LIST),
    PLAYER_ACTION("playerAction", WebViewScreen.ACTION_SHEET),
    REPORT_PLAYER("reportPlayer", WebViewScreen.REPORT_PLAYER_SHEET),
    BLOCK_PLAYER("blockPlayer", WebViewScreen.BLOCK_PLAYER_SHEET),
    FRIENDS_LIST("friendsList", WebViewScreen.FRIENDS_LIST),
    PRIVACY_SETTINGS("privacySettings", WebViewScreen.PRIVACY_SETTINGS),
    BLOCKED_PLAYERS("blockedPlayers", WebViewScreen.BLOCKED_LIST),
}

/** What a view command opens, for client logging. */
data class WebViewParams(val screen: WebViewScreen?)

/** What the page's bridge can do, as it says when it is up. */
data class WebBridgeInfo(val capabilities: List<String>)

/** The buttons of an alert that the page asks the SDK to show. */
enum class AlertType(val value: String) {
    CANCEL("cancel"),
    CONFIRM("confirm"),
}

/** An alert that the page asks the SDK to show natively, with the buttons to answer it with. */
data class WebViewAlert(
    val alertId: String,
    /** The page's alert message, as JSON text. */
    val json: String,
    val contentTitle: String,
    val contentDescription: String,
    val primaryButtonText: String,
    val primaryButtonType: AlertType,
    val secondaryButtonText: String?,
    val secondaryButtonType: AlertType?,
) {
    companion object {
        fun from(json: JSONObject): WebViewAlert {
            fun type(name: String) = json.optString(name).takeIf { it.isNotEmpty() }?.let { v -> AlertType.entries.firstOrNull { it.value == v } }
            return WebViewAlert(
                json.optString("alertId"),
                json.toString(),
                json.optString("title"),
                json.optString("description"),
                json.optString("primaryButtonText"),
                type("primaryButtonType") ?: AlertType.CONFIRM,
                json.optString("secondaryButtonText").takeIf { it.isNotEmpty() },
                type("secondaryButtonType"),
            )
        }
    }
}

/** The gameplay session that the page ties its metrics to. */
data class GameplaySessionInfo(val gameplaySessionId: String?)

/** The page's bridge state, as its messages report it. */
interface WebViewStateListener {
    fun onWebReady()

    fun onWebBridgeReady()

    fun onWebClientUnrecoverableError()
}

/** The page's requests of the SDK. */
interface BridgeCallback {
    fun onInitializationError()

    fun onAlert(webViewAlert: WebViewAlert)

    fun onReset()

    fun onLoad()

    fun onStop()
}

/** The object the page reaches as `nfandroid`. */
interface WebBridge {
    val logTag: String

    fun addStateListener(listener: WebViewStateListener)

    fun removeStateListener(listener: WebViewStateListener)

    fun addCallback(callback: BridgeCallback)

    fun removeCallback(callback: BridgeCallback)
}

/**
 * The social page's bridge: the page posts each message as JSON, `{"type": ...}`:
 * `bridgeReady` (its bridge is up), `ready` (initialised for the session), `unrecoverableError`,
 * `initializationError`, `alert` (with the alert's fields), `reset`, `loaded`, `stop`.
 */
class SocialJsBridge : WebBridge {
    override val logTag = "nf_socialJsBridge"
    private val listeners = CopyOnWriteArraySet<WebViewStateListener>()
    private val callbacks = CopyOnWriteArraySet<BridgeCallback>()

    override fun addStateListener(listener: WebViewStateListener) {
        listeners.add(listener)
    }

    override fun removeStateListener(listener: WebViewStateListener) {
        listeners.remove(listener)
    }

    override fun addCallback(callback: BridgeCallback) {
        callbacks.add(callback)
    }

    override fun removeCallback(callback: BridgeCallback) {
        callbacks.remove(callback)
    }

    @JavascriptInterface
    fun postMessage(message: String) {
        val json = try {
            JSONObject(message)
        } catch (e: Exception) {
            Log.e(logTag, "unreadable message $message")
            return
        }
        Log.d(logTag, "message ${json.optString("type")}")
        when (json.optString("type")) {
            "bridgeReady" -> listeners.forEach { it.onWebBridgeReady() }
            "ready" -> listeners.forEach { it.onWebReady() }
            "unrecoverableError" -> listeners.forEach { it.onWebClientUnrecoverableError() }
            "initializationError" -> callbacks.forEach { it.onInitializationError() }
            "alert" -> WebViewAlert.from(json).let { alert -> callbacks.forEach { it.onAlert(alert) } }
            "reset" -> callbacks.forEach { it.onReset() }
            "loaded" -> callbacks.forEach { it.onLoad() }
            "stop" -> callbacks.forEach { it.onStop() }
            else -> Log.w(logTag, "unknown message $message")
        }
    }
}

/** What the page reaches while no bridge is set up: it hears nothing. */
class NoOpBridge : WebBridge {
    override val logTag = "nf_socialNoOpBridge"

    override fun addStateListener(listener: WebViewStateListener) = Unit

    override fun removeStateListener(listener: WebViewStateListener) = Unit

    override fun addCallback(callback: BridgeCallback) = Unit

    override fun removeCallback(callback: BridgeCallback) = Unit

    @JavascriptInterface
    fun postMessage(message: String) = Unit
}

/**
 * The SDK's commands to the page: each calls the page's `window.nfandroidBridge.receive` with
 * `{"command": name, ...}`; [action] names the command in the metrics.
 */
object BridgeCommand {
    class Command(val name: String, val action: String, val script: String)

    private fun command(name: String, action: String = name, fields: JSONObject.() -> Unit = {}): Command {
        val json = JSONObject().put("command", name).apply(fields)
        return Command(name, action, "window.nfandroidBridge && window.nfandroidBridge.receive($json);")
    }

    fun createOpenWebCommand(url: String) = command("openWeb") { put("url", url) }

    fun createOpenInBrowserCommand(url: String) = command("openInBrowser") { put("url", url) }

    fun createOpenAsMobileUrlCommand(url: String) = command("openAsMobileUrl") { put("url", url) }

    fun createToggleFullScreenCommand() = command("toggleFullScreen")

    fun createShowOverlayCommand() = command("showOverlay")

    fun createHideOverlayCommand() = command("hideOverlay")

    fun createGameplaySessionCommand(info: GameplaySessionInfo) =
        command("gameplaySession") { put("gameplaySessionId", info.gameplaySessionId ?: JSONObject.NULL) }

    fun createAlertResponseCommand(type: AlertType, alertId: String) =
        command("alertResponse") { put("alertId", alertId); put("response", type.value) }

    fun createSetGameplaySessionIdCommand(gameplaySessionId: String?) =
        command("setGameplaySessionId") { put("gameplaySessionId", gameplaySessionId ?: JSONObject.NULL) }

    fun createGoBackCommand() = command("goBack")

    fun createSendMetricCommand(metric: JSONObject) = command("sendMetric") { put("metric", metric) }

    fun createShowViewCommand(type: SocialViewType, playerId: String?) =
        command("showView", type.view) { put("view", type.view); put("playerId", playerId ?: JSONObject.NULL) }
}

/** What the page shows, as the web-view screen's view model follows it. */
sealed interface SocialViewState {
    object Idle : SocialViewState

    object Loading : SocialViewState

    /** The page has shown the view asked for. */
    object Loaded : SocialViewState

    object Unavailable : SocialViewState

    /** A failure that the view model reports ([source]: the setup, the network or the page). */
    data class ErrorWithSource(val code: Int, val source: ErrorSource) : SocialViewState

    /** A failure already reported. */
    data class Failed(val code: Int) : SocialViewState
}

/** The social page as the web-view screen's view model (SocialWebViewViewModel) drives it. */
interface SocialWebBridge {
    val bridgeStatus: StateFlow<BridgeStatus>

    /** The page's view states: a view shown, or the setup failed for good. */
    val viewStates: Flow<SocialViewState>
        get() = getEventFlow().mapNotNull { event ->
            when (event) {
                BridgeEvent.Load -> SocialViewState.Loaded
                is BridgeEvent.Failed -> SocialViewState.ErrorWithSource(event.code, event.origin)
                else -> null
            }
        }

    /** How long a view asked for may take to show. */
    val timeoutMillis: Long

    fun getEventFlow(): Flow<BridgeEvent>

    fun showHome()

    fun showPlayerAction(playerId: String)

    fun showBlockPlayer(playerId: String)

    fun showReportPlayer(playerId: String)

    fun showPrivacySettings()

    fun showBlockedPlayers()
}

/** The social web view as its screen, its view model and the social controller drive it. */
interface SocialWebViewController : SocialWebBridge {
    fun getStatusFlow(): StateFlow<BridgeStatus>

    val bridgeState: StateFlow<BridgeState>
        get() = getStatusFlow()

    override val bridgeStatus: StateFlow<BridgeStatus>
        get() = getStatusFlow()

    override val timeoutMillis: Long
        get() = getLoadingTimeoutMillis()

    override fun showHome() = showView(SocialViewType.HOME, null)

    override fun showPlayerAction(playerId: String) = showView(SocialViewType.PLAYER_ACTION, playerId)

    override fun showBlockPlayer(playerId: String) = showView(SocialViewType.BLOCK_PLAYER, playerId)

    override fun showReportPlayer(playerId: String) = showView(SocialViewType.REPORT_PLAYER, playerId)

    override fun showPrivacySettings() = showView(SocialViewType.PRIVACY_SETTINGS, null)

    override fun showBlockedPlayers() = showView(SocialViewType.BLOCKED_PLAYERS, null)

    /** The social controller's name for [setWebViewConfig]: sets the page up in the background. */
    suspend fun setUp(config: WebViewConfig) = setWebViewConfig(config)

    /** The social controller's name for [reset], for a setup that [trigger] starts afresh. */
    fun refresh(reload: Boolean, trigger: WebViewSetupTrigger, clearSession: Boolean = false, errorCode: Int? = null) =
        reset(reload, trigger, clearSession, errorCode)

    /** Sets the timeouts and sets the page up (unless it is ready or loading). */
    suspend fun setWebViewConfig(config: WebViewConfig)

    fun getLoadingTimeoutMillis(): Long

    /** A failure: [retry] sets the page up again (a reset when [isReset]), otherwise it is torn down. */
    fun reportError(retry: Boolean, type: ErrorType, isReset: Boolean = false, errorCode: Int? = null)

    fun openWeb(url: String)

    fun openInBrowser(url: String)

    fun openUrlAsMobileUrl(url: String)

    fun toggleFullScreen()

    fun showOverlay()

    fun hideOverlay()

    fun setGameplaySession(info: GameplaySessionInfo)

    fun onAlertResponse(alert: WebViewAlert, type: AlertType)

    fun setSession(gameplaySessionId: String?): Boolean

    fun getId(): Int

    fun goBack()

    fun sendMetric(metric: JSONObject)

    /** Opens one of the page's views (for a player when it is about one). */
    fun showView(type: SocialViewType, playerId: String?)

    suspend fun sendAlertResponse(alert: WebViewAlert, type: AlertType) = onAlertResponse(alert, type)

    fun setGamePlaySessionId(gameplaySessionId: String?) {
        setSession(gameplaySessionId)
    }

    /** Starts the page afresh ([reload]) or tears it down; [errorCode] is reported. */
    fun reset(reload: Boolean, reason: WebViewSetupTrigger, clearSession: Boolean, errorCode: Int?) {
        Log.d("nf_SingletonWebView", "reset reload=$reload reason=$reason clearSession=$clearSession")
        reportError(reload, ErrorType.RESET, isReset = true, errorCode = errorCode)
    }
}

/** How long a failed setup waits before it tries again, per attempt: a second for the network, half one otherwise. */
fun retryDelayMillis(origin: Origin): Long = if (origin == Origin.NETWORK) 1_000L else 500L
