package com.netflix.games.social.ui.friends

import com.netflix.games.social.ui.d.SocialFriendsViewModel

/**
 * What the friends list screen shows and where its events go: the friends list's view model (its
 * sections, the player card's sheets, loading, connection and errors).
 */
typealias FriendsListState = SocialFriendsViewModel
