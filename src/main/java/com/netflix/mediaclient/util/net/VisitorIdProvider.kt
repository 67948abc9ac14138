package com.netflix.mediaclient.util.net

/**
 * The web visitor ID (the nfvdid cookie) that a web sign-in leaves; the SDK signs in without the
 * web client in this build, so there is none and the websocket sends no such cookie.
 */
object VisitorIdProvider {
    @Volatile
    private var visitorId: String? = null

    fun getVisitorId(): String? = visitorId
}
