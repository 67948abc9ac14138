package com.netflix.mediaclient.service.msl

/** What the websocket asks of MSL: the device's MSL token, which the server creates a GWAT for. */
fun interface MslClient {
    fun masterTokenCbor(): String
}
