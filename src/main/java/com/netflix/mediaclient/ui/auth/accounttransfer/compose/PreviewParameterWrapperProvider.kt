/*
 * Supplies the sequence of PreviewParams that Compose preview tooling renders, one preview per
 * element.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.mediaclient.ui.auth.accounttransfer.model.ConfirmationDialogState
import com.netflix.mediaclient.ui.auth.accounttransfer.model.TransferType
import kotlin.sequences.sequenceOf

/**
 * Data provider for each UI state.
 */
private class PreviewParameterWrapperProvider :
    PreviewParameterProvider<PreviewParams> {

    /**
     * Five states: defaults, a screen that is not loading, the merge transfer type, an open
     * confirmation dialog and an error. Each one overrides only the fields it names and keeps the
     * PreviewParams defaults for the rest.
     */
    override val values = sequenceOf(
        PreviewParams(),
        PreviewParams(
            isLoading = false
        ),
        // MERGE
        PreviewParams(
            transferType = TransferType.MERGE
        ),
        PreviewParams(
            confirmationDialogState = ConfirmationDialogState(
                "guestPlayerId",
                "Guest Name",
                "Profile Name",
                true,
                true,
                false,
                false
            )
        ),
        // ERROR
        PreviewParams(
            showError = ShowError(true, -4)
        )
    )
}
