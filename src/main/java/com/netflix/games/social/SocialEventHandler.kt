package com.netflix.games.social

import com.netflix.games.social.db.SocialRelationship

/**
 * Told of the current player's social changes: a player whose relationship changed, and how many
 * invitations and new friendships then wait to be seen.
 */
fun interface SocialEventHandler {
    fun onSocialEvent(playerId: String, relationship: SocialRelationship, pendingNotifications: Int)
}
