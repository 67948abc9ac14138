package com.netflix.games.social.ui.models

/** A player's row in a social list, by the list section it belongs to. */
sealed class SocialListItem(val player: SocialPlayer) {
    class InviteItem(player: SocialPlayer) : SocialListItem(player)

    class FriendItem(player: SocialPlayer) : SocialListItem(player)

    class SuggestedItem(player: SocialPlayer) : SocialListItem(player)

    class BlockedItem(player: SocialPlayer) : SocialListItem(player)

    /** The row's key in a list: a player shows once per section kind. */
    fun trackingId(): String = "${javaClass.simpleName}:${player.playerId}"
}
