package com.netflix.mediaclient.service.websocket

/** A websocket client as its listeners know it: what it reports when it opens. */
interface WebSocketClient {
    /** The opened socket's connection state. */
    data class OpenInfo(val state: WebSocketConnection.ConnectionState)
}
