package com.netflix.mediaclient.ui.auth.parentalgate

import com.netflix.hawkins.consumer.component.input.HawkinsInputPinCodeValidation

/** The gate's entry: the digits typed, how they were judged, and the tries used of [maxAttempts]. */
data class PlayerGateViewState(
    val maxAttempts: Int,
    val text: String,
    val validation: HawkinsInputPinCodeValidation = HawkinsInputPinCodeValidation.None,
    val failedAttempts: Int = 0,
) {
    val birthYear: String
        get() = text

    val remainingAttempts: Int
        get() = maxAttempts - failedAttempts
}
