/*
 * Unblocks the player entry by delegating to the database manager's unblockPlayer and suspending
 * until it returns.
 */
package com.netflix.games.social.ui.agent

import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialPlayerEntry

internal suspend fun unblockPlayerEntry(
    socialDatabaseManager: SocialDatabaseManager,
    playerEntry: SocialPlayerEntry
) {
    socialDatabaseManager.unblockPlayer(playerEntry)
}
