package com.netflix.games.social.ui.viewmodels

/** The blocked players screen's view model: the friends hub's, on its blocked tab. */
typealias BlockedPlayersViewModel = SocialHubViewModel
