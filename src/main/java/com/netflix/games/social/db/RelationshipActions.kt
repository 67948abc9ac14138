package com.netflix.games.social.db

/** The action of a player card's main button for this relationship, null for none. */
fun getPrimarySocialAction(relationship: SocialRelationship): SocialAction? = when (relationship) {
    SocialRelationship.NONE, SocialRelationship.SUGGESTED -> SocialAction.INVITE
    SocialRelationship.OUTGOING_INVITE -> SocialAction.INVITE_SENT
    SocialRelationship.INCOMING_INVITE, SocialRelationship.MUTUAL_INVITE -> SocialAction.ACCEPT_INVITE
    SocialRelationship.BLOCKED -> SocialAction.UNBLOCK
    SocialRelationship.CONNECTED -> null
}

/** The action of the card's second button, null for none. */
fun getSecondarySocialAction(relationship: SocialRelationship): SocialAction? = when (relationship) {
    SocialRelationship.INCOMING_INVITE, SocialRelationship.MUTUAL_INVITE -> SocialAction.DECLINE_INVITE
    else -> null
}

/** The actions of the card's menu, in their order. */
fun getDropdownActions(relationship: SocialRelationship): List<SocialAction> = when (relationship) {
    SocialRelationship.CONNECTED -> listOf(SocialAction.REMOVE_FRIEND, SocialAction.BLOCK, SocialAction.REPORT)
    SocialRelationship.BLOCKED -> listOf(SocialAction.REPORT)
    else -> listOf(SocialAction.BLOCK, SocialAction.REPORT)
}
