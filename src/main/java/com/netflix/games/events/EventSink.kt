/*
 * Fans the player's access and transfer events out to every handler the game has registered.
 */
package com.netflix.games.events

import com.netflix.games.player.access.EventHandler
import com.netflix.games.player.access.PlayerAccessEvent
import com.netflix.games.player.access.PlayerTransferInfo
import java.util.concurrent.CopyOnWriteArraySet

/** The game's handlers of the player's events, each told every event. */
class EventSink {
    /**
     * A copy-on-write set ignores a handler added twice. It also lets a handler add or remove
     * handlers during a notification without an exception, while that notification still reaches
     * the set as it was when it began.
     */
    private val handlers = CopyOnWriteArraySet<EventHandler>()

    fun addHandler(handler: EventHandler) {
        handlers.add(handler)
    }

    fun removeHandler(handler: EventHandler) {
        handlers.remove(handler)
    }

    /**
     * Handlers are called in turn on the caller's thread, so one that throws stops the rest.
     */
    fun notifyPlayerAccessChanged(event: PlayerAccessEvent) = handlers.forEach { it.onPlayerAccessChanged(event) }

    fun notifyPlayerTransfer(info: PlayerTransferInfo) = handlers.forEach { it.onPlayerTransfer(info) }
}
