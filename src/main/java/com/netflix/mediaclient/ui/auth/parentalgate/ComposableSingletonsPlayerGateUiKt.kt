/*
 * Preview composables that render PlayerGateUi with a PlayerGateViewModel built from
 * previewGateParams.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import androidx.compose.runtime.Composable

@Composable
private fun PlayerGatePreview() {
    // The model receives previewGateParams, a new PlayerGateClImpl and null.
    PlayerGateUi(
        model = PlayerGateViewModel(
            previewGateParams,
            PlayerGateClImpl(),
            null,
        ),
    )
}

@Composable
private fun PlayerGatePreview2() {
    PlayerGateUi(
        model = PlayerGateViewModel(
            previewGateParams,
            PlayerGateClImpl(),
            null,
        ),
    )
}
