package com.netflix.games.social.ui.models

/** Another player as the game's social API answers them: ID and handle. */
data class SocialProfile(val id: String, val name: String?)
