package com.netflix.nfgsdk.internal

import android.content.Intent
import com.netflix.mediaclient.ui.NetflixActivityStateManager

/** What the player-access service does on the game's screen. */
class AccessApi(@Suppress("unused") private val gameAppContext: GameAppContext) {
    /** Closes the SDK's screens: the game's activity comes back to the front. */
    fun closeNetflixUi() {
        val game = NetflixActivityStateManager.currentGameActivity ?: return
        game.startActivity(Intent(game, game.javaClass).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
    }
}

/** The game's launch intent: a deep link it carries becomes client logging's context. */
object IntentHelper {
    fun handleIntent(intent: Intent?) = valueOf.values(intent)
}
