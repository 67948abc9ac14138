package com.netflix.mediaclient.service.nrts.impl

import com.netflix.mediaclient.service.websocket.WebSocketListener

/** The socket an NRTS client sends its messages on; it tells its listener when it opens and closes. */
interface NrtsSocket {
    fun setListener(listener: WebSocketListener)

    fun isReady(): Boolean

    /** True when the message was queued on an open socket. */
    fun send(message: String): Boolean
}
