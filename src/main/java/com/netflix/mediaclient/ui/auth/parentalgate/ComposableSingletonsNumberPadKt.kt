package com.netflix.mediaclient.ui.auth.parentalgate

import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester

@Composable
private fun NumberPadPreview() {
    // Each focus target gets its own FocusRequester, and the digit handler is a no-op, so presses
    // change nothing.
    NumberPad(
        digitFocusRequester = FocusRequester(),
        titleFocusRequester = FocusRequester(),
        resetFocusRequester = FocusRequester(),
        submitFocusRequester = FocusRequester(),
        onDigitPressed = { /* no-op */ },
    )
}

@Composable
private fun NumberPadPreview2() {
    NumberPad(
        digitFocusRequester = FocusRequester(),
        titleFocusRequester = FocusRequester(),
        resetFocusRequester = FocusRequester(),
        submitFocusRequester = FocusRequester(),
        onDigitPressed = { /* no-op */ },
    )
}
