package com.netflix.games.player.access.debug

import android.content.Context
import com.netflix.games.player.access.EventHandler
import com.netflix.games.player.access.PlayerAccessEvent
import com.netflix.mediaclient.Log

/** In a debuggable game, logs each change of the player's access. */
class DebugEventHandler(@Suppress("unused") private val context: Context) : EventHandler {
    override fun onPlayerAccessChanged(event: PlayerAccessEvent) {
        Log.debug("nf_accessDebug", "player access: ${event.getPrevious()} -> ${event.getCurrent()}")
    }
}
