/*
 * Gives previews taking this provider four states in order: default, loading, confirmed, and
 * disabled.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

private class ActionButtonStatePreviewParameterProvider : PreviewParameterProvider<State> {
    override val values: Sequence<State>
        get() = sequenceOf(
            State(),
            State(isLoading = true),
            State(isConfirmed = true),
            State(isEnabled = false),
        )
}
