package com.netflix.games.player.access

/** Whether the player passed the parental gate. */
enum class ParentalGateResult {
    Passed,
    Failed,
}
