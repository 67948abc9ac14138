package com.netflix.nfgsdk.internal

import android.content.Context
import com.google.gson.Gson

/**
 * The game the SDK runs in, as the SDK's parts see it: the platform's client context plus the
 * SDK's Gson, its screens (the screen router), the game's event handlers and the player's access.
 */
class GameAppContext(context: Context, val gson: Gson) : PlatformClientContext(context) {
    private val sdkUiApi: SdkUiApi = SdkUiApiImpl(context)
    private val eventHandlers = com.netflix.games.events.EventSink()

    fun sdkUiApi(): SdkUiApi = sdkUiApi

    fun appContext(): Context = context

    /** The game's handlers of the player's events. */
    fun eventHandlers(): com.netflix.games.events.EventSink = eventHandlers

    /** The player's access, once the SDK has its user agent (SdkImpl). */
    @Volatile
    var accessService: com.netflix.games.player.access.AccessService? = null
}
