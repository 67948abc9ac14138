package com.netflix.mediaclient.service.websocket

import android.os.Handler
import android.os.Looper
import okhttp3.WebSocket

/**
 * Keeps the websocket alive: after [pingIntervalMs] without a message from the server it sends
 * the "ECHO" ping, and when the next interval passes without an answer it closes the socket, so
 * that the bridge opens a new one (after at least [reconnectDelayMs]).
 */
internal class PingMonitor(
    private val closeWebSocket: () -> Unit,
    private val bridge: WebsocketBridge,
    private val pingIntervalMs: Long = 60_000L,
) {
    private val handler = Handler(Looper.getMainLooper())
    private var webSocket: WebSocket? = null
    private var pingSent = false
    private var timedOut = false

    private val check = Runnable {
        if (pingSent) {
            timedOut = true
            closeWebSocket()
        } else {
            pingSent = bridge.sendMessage("ECHO")
            schedule()
        }
    }

    private fun schedule() {
        handler.removeCallbacks(check)
        if (webSocket != null) {
            handler.postDelayed(check, pingIntervalMs)
        }
    }

    fun setWebSocket(webSocket: WebSocket?) {
        this.webSocket = webSocket
        pingSent = false
        schedule()
    }

    fun onMessageReceived() {
        pingSent = false
        timedOut = false
        schedule()
    }

    fun reset() {
        handler.removeCallbacks(check)
        pingSent = false
        timedOut = false
    }

    /** After a socket that stopped answering pings, the next one waits one ping interval. */
    fun reconnectDelayMs(): Long = if (timedOut) pingIntervalMs else 0L
}
