package com.netflix.games.social.notification

import com.netflix.games.social.db.SocialRelationship

/** An invitation or a new friendship that the current player has not acknowledged yet. */
data class SocialNotification(val ucid: String, val handle: String?, val relationship: SocialRelationship)
