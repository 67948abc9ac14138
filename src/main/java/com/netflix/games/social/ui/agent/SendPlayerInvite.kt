/*
 * Invites the player entry by delegating to the database manager's invitePlayer and suspending
 * until it returns.
 */
package com.netflix.games.social.ui.agent

import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialPlayerEntry

internal suspend fun sendPlayerInvite(
    socialDatabaseManager: SocialDatabaseManager,
    playerEntry: SocialPlayerEntry
) {
    socialDatabaseManager.invitePlayer(playerEntry)
}
