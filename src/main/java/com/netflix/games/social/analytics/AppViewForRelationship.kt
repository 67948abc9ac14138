package com.netflix.games.social.analytics

import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialRelationship

/** The view that client logging names for an action on a player of this relationship. */
fun appViewForRelationship(relationship: SocialRelationship): AppView = when (relationship) {
    SocialRelationship.NONE, SocialRelationship.SUGGESTED -> AppView.addFriendIconButton
    SocialRelationship.INCOMING_INVITE, SocialRelationship.MUTUAL_INVITE -> AppView.acceptFriendIconButton
    SocialRelationship.BLOCKED -> AppView.unblockButton
    SocialRelationship.OUTGOING_INVITE, SocialRelationship.CONNECTED -> AppView.gameSocialInGamePlayerCard
}
