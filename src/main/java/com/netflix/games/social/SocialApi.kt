/*
 * Declares the game-facing social calls: three list or presence reads and a friend removal, each
 * answering through a Callback, three modals opened for a player ID, and SocialEventHandler
 * registration.
 */
package com.netflix.games.social

import com.netflix.games.Callback
import com.netflix.games.player.profiles.Profile

/** The game's social API: each call answers its callback on the main thread. */
interface SocialApi {
    fun getFriends(callback: Callback<List<Profile>>)

    fun getBlocks(callback: Callback<List<Profile>>)

    fun getPresenceInfo(playerIds: List<String>, callback: Callback<Map<String, PresenceInfoResult>>)

    fun removeFriend(playerId: String, callback: Callback<String>)

    fun showSocialModal(playerId: String)

    fun showBlockPlayerModal(playerId: String)

    fun showReportPlayerModal(playerId: String)

    fun registerEventHandler(handler: SocialEventHandler)

    fun unregisterEventHandler(handler: SocialEventHandler)
}
