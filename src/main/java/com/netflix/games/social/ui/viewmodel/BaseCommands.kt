package com.netflix.games.social.ui.viewmodel

/**
 * What a social view model asks its screen to do: back to the game, back a screen, retry, open
 * adding friends.
 */
sealed interface BaseCommands {
    object BackToGame : BaseCommands

    object NavigationBack : BaseCommands

    object RetryConnectivity : BaseCommands

    object AddFriends : BaseCommands
}
