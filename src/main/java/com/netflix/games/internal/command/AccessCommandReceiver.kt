/*
 * Handles two broadcast commands by running the matching player-access operation on the shared
 * access API, then broadcasting a completion action. intentFilters gives one filter per command
 * action, and onReceive dispatches on the action. Each branch suspends until the access call
 * returns before it sends the completion broadcast.
 */
package com.netflix.games.internal.command

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.netflix.games.NetflixGames
import com.netflix.games.player.access.AccessApiImpl
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform

internal object AccessCommandReceiver : CommandReceiver("nf_AccessCommands") {

    /**
     * Each action string becomes its own single-action IntentFilter through the
     * IntentFilter(String) constructor.
     */
    override fun intentFilters(): List<IntentFilter> {
        return listOf(
            "com.netflix.games.CHECK_PLAYER_ACCESS",
            "com.netflix.games.RESET_LAST_PLAYER_ACCESS"
        ).map(::IntentFilter)
    }

    override suspend fun onReceive(context: Context, manager: NetflixPlatform, intent: Intent) {
        // An intent with no action returns at once, and any other action matches no branch, so
        // neither case sends a broadcast.
        when (intent.action ?: return) {
            "com.netflix.games.RESET_LAST_PLAYER_ACCESS" -> {
                val accessApiImpl = NetflixGames.getInstance().accessApi as AccessApiImpl
                accessApiImpl.resetLastPlayerAccess()
                Log.d(tag(), "Sending broadcast RESET_LAST_PLAYER_ACCESS_COMPLETE")
                context.sendBroadcast(Intent("com.netflix.games.RESET_LAST_PLAYER_ACCESS_COMPLETE"))
            }
            "com.netflix.games.CHECK_PLAYER_ACCESS" -> {
                val accessApiImpl = NetflixGames.getInstance().accessApi as AccessApiImpl
                accessApiImpl.checkPlayerAccess()
                Log.d(tag(), "Sending broadcast CHECK_PLAYER_ACCESS_COMPLETE")
                context.sendBroadcast(Intent("com.netflix.games.CHECK_PLAYER_ACCESS_COMPLETE"))
            }
        }
    }
}
