package com.netflix.mediaclient.service.config

/** Where the game asks for the parental gate (the schema's gate locations); UNKNOWN for any other. */
enum class PlayerGateLocation {
    PRIVACY_POLICY,
    SDK_HELP_PAGE,
    LEARN_MORE_PAGE,
    IN_GAME_MENU,
    SIGN_UP,
    SIGN_IN,
    RESET_PASSWORD,
    APP_OPEN,
    UNKNOWN,
}

/** The ages a player's birth year must give to pass the parental gate. */
data class PlayerAgeGate(val minimumAge: Int, val maximumAge: Int)

/** The parental gate: where it is asked, how many tries a player has, and the ages that pass. */
data class PlayerGateConfig(val locations: List<PlayerGateLocation>, val maxAttempts: Int, val ageLimit: PlayerAgeGate)
