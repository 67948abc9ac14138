package com.netflix.mediaclient.service.websocket

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import com.netflix.games.internal.Clock
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppVisibility
import com.netflix.mediaclient.service.msl.MslClient
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.AttemptThrottle
import com.netflix.mediaclient.util.NetworkUtils
import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlin.math.max
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

/**
 * Websocket client that handles state changes of the connection: opening, authenticating,
 * closing and reconnecting with exponential backoff.
 *
 * On start it subscribes to application lifecycle, profile and network changes and opens the
 * connection. Once the socket is open the auth payload is sent over it; incoming messages are
 * forwarded to the listener.
 */
internal class WebsocketBridgeImpl(
    private val context: Context,
    private val handler: Handler,
    endpoint: String,
    private val userAgent: UserAgent,
    private val mslStore: MslClient,
    private val appLifecycle: AppVisibility,
    private val listener: WebsocketBridgeListener,
    override val coroutineContext: CoroutineContext = Dispatchers.IO + CoroutineName("WebsocketBridgeImpl")
) : WebSocketListener(), WebsocketBridge, CoroutineScope {

    /**
     * Normal closure status code sent when the client closes the web socket.
     */
    private val closeCode = 1000
    private val closeMessage = "_CLOSE_"
    private val pingMessage = "ECHO ping"
    private var webSocket: WebSocket? = null
    private var webSocketGeneration: Int = 1


    // guards against starting more than once
    private val started = AtomicBoolean(false)

    private val webSocketFactory = WebSocketFactory(context, endpoint, userAgent)
    /**
     * A close started by the ping monitor passes doNotReconnect = true.
     */
    private val socketState = PingMonitor(closeWebSocket = { closeWebSocket("Ping", true, false) }, bridge = this)
    // builds the auth payload that is sent once the web socket is open
    private val authenticator = WebSocketAuthenticator(userAgent, mslStore)

    // some stats for looking internal state
    private val messageCounter = MessageCounter()

    private var authPayload: String? = null
    private val connectionState = WebSocketConnection.ConnectionState()

    private val profileChangeListener = ProfileChangeListener()
    // just so we do not attempt forever on some network problem, we will use this.
    private val attemptLimiter = AttemptThrottle(TimeUnit.MINUTES.toMillis(1))

    private val networkMonitor = NetworkMonitor()
    private var isNetworkAvailable = false
    private var lastRetryAt: Long = 0

    // pending reconnect attempt, scheduled with exponential backoff
    private var reconnectRunnable: Runnable? = null

    private val logTag = "nf_websocket_ws"

    // reacts to the application moving to background or foreground
    private val appStateCallback = object : AppVisibility.ForegroundListener {
        override fun onAppBackground(state: AppVisibility) {
            Log.debug(logTag, "onBackground:: received")
            onBackground()
        }

        override fun onAppForeground(state: AppVisibility) {
            onForeground()
        }
    }

    /**
     * Start observing application lifecycle and network state and listen for profile changes,
     * then open the connection. Does nothing if it was already started.
     */
    override fun start() {
        if (started.get()) {
            return
        }

        started.set(true)

        Log.debug(logTag, "Start websocketBridge...")

        appLifecycle.addForegroundListener(appStateCallback)
        ProfileChangeListener.setBridge(this)

        // with user agent be aware of profile changes
        userAgent.addListener(profileChangeListener)
        // lets monitor network changes ( we need to close web socket and remember that this happened)
        networkMonitor.registerNetworkListener(context, NetworkAvailabilityCallback())

        // The socket is opened only after all listeners and callbacks are registered.
        openWebSocket("onStart", false)
    }

    /**
     * Get the current state of the connection
     */
    override fun getState() = connectionState.status

    /**
     * Method is invoked when a web socket has been accepted by the remote peer and may begin transmitting messages.
     */
    @Synchronized
    override fun onOpen(socket: WebSocket, response: Response) {
        // Events from any socket other than the current one are dropped. closeWebSocket nulls the
        // field, so callbacks arriving late from a replaced or closed socket never change state.
        if (socket != webSocket) {
            Log.info(logTag, "onOpen:: Closed old websocket, ignore")
            return
        }
        // Sending the payload is the socket's first message. Auth is confirmed only when a later
        // text message passes isAuthSuccess.
        authPayload?.let { payload ->
            Log.debug(logTag, "Sending auth payload")
            socket.send(payload)
        }
        connectionState.finish()
        // The backoff is reset only after a successful open, so delays keep growing across
        // consecutive failed attempts.
        webSocketFactory.backoffPolicy.reset()

        Log.debug(logTag, "It took ${connectionState.duration} ms to open connection")
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        if (webSocket != this.webSocket) {
            Log.info(logTag, "onMessage:: Closed old websocket, ignore")
            return
        }

        Log.debug(logTag, "onMessage: $text")
        socketState.onMessageReceived()

        val response = text.trim()
        // Control replies are matched on trimmed text. Other messages reach isAuthSuccess and the
        // listener untrimmed.
        if (response == closeMessage) {
            Log.info(logTag, "Received request from server to close connection!")
            messageCounter.close++
            closeWebSocket("Closing on server request", doNotReconnect = true, false)
        } else if (response == pingMessage) {
            Log.debug(logTag, "Received response from server on sent ping!")
            messageCounter.ping++
        } else {
            // Every non-control message is first tested as the auth reply; only messages that fail
            // the test go to the listener.
            if (authenticator.isAuthSuccess(text)) {
                Log.debug(logTag, "Auth succeeded, let clients know")
                connectionState.markOpen()
                listener.onConnected(connectionState)
            } else {
                listener.onMessage(text)
            }
        }
    }

    // binary messages are not expected from the server
    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        if (webSocket != this.webSocket) {
            Log.info(logTag, "onMessage:: Closed old websocket, ignore")
            return
        }

        // Binary frames are logged and never forwarded.
        Log.info(logTag, "onMessage, bytes received " + bytes.hex() + ", this should NOT happen!")
    }

    /*
     * Invoked when both peers have indicated that no more messages will be transmitted and the connection has been successfully released.
     * No further calls to this listener will be made.
     */
    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        // Unlike the other callbacks, this also accepts the event when the field is null.
        // closeWebSocket clears the field before the close handshake finishes, so the onClosed for
        // our own close still gets here and can decide whether to reopen.
        if (this.webSocket != null && this.webSocket != webSocket) {
            // a stale webSocket, unexpected
            Log.info(logTag, "onClosed:: Closed old websocket, ignore")
            return
        }
        Log.debug(logTag, "onClosed:: code: $code, reason: $reason")
        connectionState.markClosed()

        // Whether to reopen depends on the flags passed to markClosing by whoever started the
        // close.
        if (!connectionState.isEnabled()) {
            Log.warn(logTag, "Not reopening connection when previous one is closed!")
            return
        }
        Log.debug(logTag, "Reopening connection when previous one is closed...")
        openWebSocket("Reopen onClosed", connectionState.isFlagged())
    }

    /*
     * Invoked when the remote peer has indicated that no more incoming messages will be transmitted.
     */
    @Synchronized
    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        if (webSocket != this.webSocket) {
            Log.info(logTag, "onClosing:: Closed old websocket, ignore. Code: $code, reason: $reason")
            return
        }

        Log.debug(logTag, "onClosing, code: $code, reason: $reason")
        // close from our side unless we are already closing
        if (!connectionState.isClosed()) {
            closeWebSocket("Close WebSocket by Server", true, false)
        }
    }

    /*
     * Invoked when a web socket has been closed due to an error reading from or writing to the network.
     * Both outgoing and incoming messages may have been lost. No further calls to this listener will be made.
     */
    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        if (webSocket != this.webSocket) {
            Log.info(logTag, "onFailure:: Closed old websocket, ignore")
            return
        }

        Log.exception(logTag, t, "onFailure:: code: ${response?.code}, msg: ${response?.message}")
        connectionState.markFailed()
        // The socket is closed and the listener notified before any reconnect decision, so a
        // failed socket is never reused.
        closeWebSocket("onFailure", true, false)
        if (!NetworkUtils.isConnected(context)) {
            Log.debug(logTag, "onFailure:: no network. Not reconnecting.")
            return
        }

        val code = response?.code
        connectionState.incrementSeq()

        // On 401, the reopen fetches a fresh token at once. Below the retry limit, other failures
        // also reopen at once; past it, the reopen goes through the delayed backoff.
        if (code != null && code == HttpURLConnection.HTTP_UNAUTHORIZED) {
            Log.debug(logTag, "401, not authorized. Cookies are expired, refresh them")
            openWebSocket("reconnectAfterCookieRefresh", false)
        } else {
            Log.info(logTag, "Not 401, try to reconnect")
            if (!connectionState.hasReachedMaxRetries()) {
                openWebSocket("reconnectOnFailure after max retries", false)
            } else {
                if (NetworkUtils.isConnected(context)) {
                    startBackoff()
                } else {
                    Log.debug(logTag, "Network is NOT available, do not do exponential backoff. Try to reestablish network when it is available.")
                }
            }
        }
    }

    /**
     * Send proper websocket message
     *
     * @param msg
     * @return Returns true if the message was enqueued to send. This doesn't guarantee that the peer will successfully receive the message.
     *          Returns false if there is no web socket or the message could not be enqueued to send.
     */
    @Synchronized
    override fun sendMessage(msg: String): Boolean {
        // Returns false when there is no current socket, for example while one is still being
        // created.
        val retVal = this.webSocket?.send(msg) ?: false
        Log.debug(logTag, "sendMessage $retVal for $msg")
        return retVal
    }

    // Called when the active profile changes.
    fun onProfileChange() {
        Log.debug(logTag, "onProfileChange")
        socketState.reset()
        // An open or opening connection is closed with force and doNotReconnect set. Otherwise a
        // new connection is opened directly for the new profile.
        if (connectionState.isOpen()) {
            closeWebSocket("onProfileChange", true, true)
        } else {
            // open websocket if its closed
            socketState.reset()
            openWebSocket("onProfileChange", false)
        }
    }

    /**
     * Close the current web socket and clear the state that belongs to it.
     */
    @Synchronized
    private fun closeWebSocket(cause: String, doNotReconnect: Boolean, force: Boolean = false) {
        Log.debug(logTag, "Close websocket, caused by $cause")
        // The closing state is recorded before close() is called. That way the onClosing this
        // close triggers sees isClosing() and does not close a second time.
        connectionState.reset(doNotReconnect, force)
        webSocket?.close(closeCode, cause)
        webSocket = null
        socketState.setWebSocket(null)
        authPayload = null

        // The listener is told of a disconnect on every call, even when there was no socket to
        // close.
        listener.onDisconnected()
    }

    @Synchronized
    private fun openWebSocket(cause: String, doNotReconnect: Boolean) {
        Log.debug(logTag, "openWebSocketConnection cause:$cause")
        // When no profile is activated, nothing is attempted or scheduled. A later profile,
        // foreground or network event has to reopen.
        val activatedProfile = userAgent.isCurrentProfileActivated
        if (!activatedProfile) {
            Log.debug(logTag, "User is NOT logged in, do nothing")
            return
        }

        // When throttled, the attempt is skipped but a backoff retry is still scheduled, so the
        // connection is not abandoned.
        if (attemptLimiter.isThrottled()) {
            Log.error(logTag, "openWebSocketConnection:: skipping - too many attempts.")
            startBackoff()
            return
        }

        if (connectionState.isOpen()) {
            Log.debug(logTag, "openWebSocketConnection skipping - openOrOpening")
            return
        }

        // we dont know what will happen until establish
        connectionState.startOpening(doNotReconnect)

        // The token fetch and socket creation run in this scope (IO dispatcher by default), off
        // the caller's thread.
        launch {
            // fetch the auth token; without one no socket is opened
            try {
                val token = authenticator.fetchAuthToken()
                if (token == null) {
                    Log.warn(logTag, "No auth token, retrying later")
                    connectionState.markFailed()
                    startBackoff()
                }
                token?.let {
                    val payload = authenticator.buildAuthPayload(it)
                    synchronized(this@WebsocketBridgeImpl) {
                        val socket: WebSocket = webSocketFactory.newWebSocket(this@WebsocketBridgeImpl)
                        webSocket = socket
                        socketState.setWebSocket(webSocket)
                        authPayload = payload
                    }
                }
            } catch (e: Exception) {
                // Any exception while fetching the token or creating the socket counts as a
                // failure and schedules a delayed retry instead of an immediate one.
                Log.warn(logTag, "Error occurred, retrying: ${e.message}")
                connectionState.markFailed()
                startBackoff()
            }
        }
    }

    // Start a runnable with exp time cooldown to retry if it fails
    private fun startBackoff() {
        // Once the policy refuses further retries, nothing is scheduled. Only network, foreground
        // or profile events reopen after that.
        if (webSocketFactory.backoffPolicy.canRetry()) {
            val delay = webSocketFactory.backoffPolicy.nextDelayMs()

            // take the max value from our 2 candidates
            val ttl = max(delay, socketState.reconnectDelayMs())

            Log.debug(logTag, "Reached max retry count for web socket, starting exponential backoff ($ttl ms)")
            scheduleReconnect(ttl)
        } else {
            Log.warn(logTag, "Can not retry to reconnect anymore using backoff policy")
        }
    }

    private fun scheduleReconnect(delay: Long) {
        // A delay of zero or less schedules nothing.
        if (delay <= 0) return

        // At most one reconnect is pending; a new schedule replaces the earlier one.
        reconnectRunnable?.let { runnable -> handler.removeCallbacks(runnable) }
        reconnectRunnable = Runnable {
            // The state is checked again when the runnable fires, since another event may have
            // opened the connection during the wait.
            if (!connectionState.isOpen()) {
                lastRetryAt = Clock.now()
                openWebSocket("retrying open after waiting $delay ms", false)
            } else {
                Log.debug(logTag, "Connection already open or opening, skipping reconnection attempt")
            }
        }.also {
            Log.debug(logTag, "Scheduling reconnection attempt after $delay ms")
            handler.postDelayed(it, delay)
        }
    }
    /**
     * Resets pending timers and opens the connection.
     */
    fun reconnect(cause: String) {
        // reset any pending timers
        socketState.reset()

        openWebSocket(cause, false)
    }

    /**
     * Reopens the connection when the network becomes available and closes it when the network is lost.
     */
    inner class NetworkAvailabilityCallback : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            // Repeated onAvailable calls are ignored until onLost clears the flag.
            if (isNetworkAvailable) {
                // to avoid calling twice until states come in
                return
            }
            isNetworkAvailable = true
            // The failure count is cleared so that, after connectivity returns, reconnects get
            // immediate retries again before backoff starts.
            connectionState.resetSeq()

            Log.info(logTag, "Internet connection is available, websocket?")
            if (userAgent.isCurrentProfileActivated) {
                reconnect("connectivity available & isCurrentProfileActivated")
            }
        }

        override fun onLost(network: Network) {
            Log.info(logTag, "Internet connection is lost")
            isNetworkAvailable = false
            closeWebSocket("Network lost", false)
        }
    }

    /*
    * Closes the web socket on background unless the listener wants it kept open
    */
    fun onBackground() {
        // When the listener asks to stay connected, going to background leaves the socket open.
        if (listener.keepOpenInBackground()) {
            Log.info(logTag, "onBackground:: not closing WS on background!")
        } else {
            Log.debug(logTag, "onBackground:: closing WS on background!")
            closeWebSocket("onBackground", false, false)
        }
    }

    fun onForeground() {
        // The failure count is reset even when no profile is activated.
        connectionState.resetSeq()
        val activatedProfile = userAgent.isCurrentProfileActivated
        if (!activatedProfile) {
            Log.debug(logTag, "User is NOT logged in, do nothing")
            return
        }

        if (!connectionState.isOpen()) {
            Log.debug(logTag, "onForegrounding:: WebSocket is closed, reopen")
            socketState.reset()
            openWebSocket("onForeground", false)
        } else {
            Log.debug(logTag, "WebSocket is open or opening, noop")
        }
    }

    /**
     * WS will close on logOut
     */
    fun stop() {
        Log.debug(logTag, "Stop websocket...")
        closeWebSocket("User logout", false, false)
    }

    data class MessageCounter(var close: Int = 0, var ping: Int = 0, var other: Int = 0)

}
