package com.netflix.mediaclient.ui.auth.welcome.guestmode.model

import androidx.annotation.DrawableRes

/** What the guest-mode welcome shows: the game's picture, the description and its two buttons' labels. */
data class WelcomeGuestAssets(
    @DrawableRes val gamePreviewImageId: Int,
    val descriptionMarkdown: String,
    val playButtonText: String,
    val signInButtonText: String,
    val netflixGamesLogoUrl: String?,
)
