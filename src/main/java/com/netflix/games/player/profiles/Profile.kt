package com.netflix.games.player.profiles

/** Another player as the game sees it: the player ID and the handle. */
data class Profile(val id: String, val name: String?)
