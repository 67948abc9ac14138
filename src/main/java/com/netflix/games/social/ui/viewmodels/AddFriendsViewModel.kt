package com.netflix.games.social.ui.viewmodels

/** The add-friends screen's view model: the friends hub's, on its add-friends tab. */
typealias AddFriendsViewModel = SocialHubViewModel
