package com.netflix.mediaclient.service.websocket

/** The SDK's websocket to the real-time server: started once, it keeps itself connected. */
interface WebsocketBridge {
    fun start()

    fun getState(): WebSocketConnection.Status

    /** True when the message was queued on an open socket. */
    fun sendMessage(msg: String): Boolean
}

/** What the websocket's user hears: the socket authenticated, a message, the socket gone. */
interface WebsocketBridgeListener {
    fun onConnected(state: WebSocketConnection.ConnectionState)

    fun onMessage(text: String)

    fun onDisconnected()

    /** Whether the socket stays open while the app is in the background. */
    fun keepOpenInBackground(): Boolean
}
