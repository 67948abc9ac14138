/*
 * Accepts an incoming invite by handing the player entry to the database manager and suspending
 * until that call returns.
 */
package com.netflix.games.social.ui.agent

import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialPlayerEntry

internal suspend fun acceptIncomingInvite(
    socialDatabaseManager: SocialDatabaseManager,
    playerEntry: SocialPlayerEntry
) {
    socialDatabaseManager.acceptIncomingInvite(playerEntry)
}
