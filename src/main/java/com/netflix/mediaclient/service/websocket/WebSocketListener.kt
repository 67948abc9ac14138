package com.netflix.mediaclient.service.websocket

/** Told when a websocket opens and when it closes. */
interface WebSocketListener {
    fun onOpen(value: WebSocketClient.OpenInfo)

    fun onClose()
}
