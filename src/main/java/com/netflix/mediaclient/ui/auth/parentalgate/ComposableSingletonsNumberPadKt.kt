/*
 * Preview composables that render NumberPad with fresh FocusRequesters and a no-op onValueChange,
 * so the pad's layout shows without any linked focus targets or input handling.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester

@Composable
private fun NumberPadPreview() {
    // Each FocusRequester is built inline without remember, so every recomposition creates new
    // instances.
    NumberPad(
        topLeftFocus = FocusRequester(),
        backButtonFocus = FocusRequester(),
        focusAbove = FocusRequester(),
        focusBelow = FocusRequester(),
        onValueChange = { /* no-op */ },
    )
}

@Composable
private fun NumberPadPreview2() {
    NumberPad(
        topLeftFocus = FocusRequester(),
        backButtonFocus = FocusRequester(),
        focusAbove = FocusRequester(),
        focusBelow = FocusRequester(),
        onValueChange = { /* no-op */ },
    )
}
