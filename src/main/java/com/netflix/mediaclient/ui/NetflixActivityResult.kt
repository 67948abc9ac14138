package com.netflix.mediaclient.ui

import com.netflix.games.player.access.ParentalGateResult

/** How an SDK screen's flow ended, as the screen reports it when it finishes. */
sealed class NetflixActivityResult {
    object EndUiFlow : NetflixActivityResult()

    data class EndParentalGate(val result: ParentalGateResult) : NetflixActivityResult()
}
