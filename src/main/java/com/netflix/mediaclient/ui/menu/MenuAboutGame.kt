package com.netflix.mediaclient.ui.menu

/** What the menu tells about the game and the device: versions, ESN and the messaging set-up. */
data class MenuAboutGame(
    val esn: String,
    val sdkVersion: String,
    val messagingOnboardingInfo: String,
    val gameVersion: String,
    val gameBuildVersion: String,
)

/** A made-up record for the previews of the menu's screens. */
internal fun getFakeMenuABoutGame() =
    MenuAboutGame("ESN", "SDK version", "Messaging set-up", "Game version", "Game build")
