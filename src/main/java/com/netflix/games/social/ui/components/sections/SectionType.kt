package com.netflix.games.social.ui.components.sections

/**
 * Kinds of sections in the social players list.
 */
enum class SectionType {
    /**
     * Section type is part of the expand-state and list item keys, so each type appears once.
     */
    IncomingInvite,
    MyFriend,
    SuggestedFriend,
    BlockedPlayer
}
