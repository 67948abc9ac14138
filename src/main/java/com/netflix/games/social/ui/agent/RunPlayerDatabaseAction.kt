package com.netflix.games.social.ui.agent

import com.netflix.games.social.ui.controller.SocialUiController
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialPlayerEntry

// Applies the given database action to the agent's database manager for one player entry.
internal suspend fun runPlayerDatabaseAction(
    socialDatabaseManagerAction: suspend SocialDatabaseManager.(SocialPlayerEntry) -> Unit,
    socialUiAgent: SocialUiController,
    playerEntry: SocialPlayerEntry
) {
    with(socialUiAgent) {
        // The action is an extension lambda, so the agent's socialDatabaseManager is its receiver.
        socialDatabaseManager.socialDatabaseManagerAction(playerEntry)
    }
}
