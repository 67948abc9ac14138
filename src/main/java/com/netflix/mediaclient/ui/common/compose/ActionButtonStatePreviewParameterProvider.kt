/*
 * Supplies seven fixed button states for Compose previews, each pairing the enabled and loading
 * flags with an ActionButtonProperties setup. The preview tooling reads the values sequence and
 * renders one preview per entry. Adding or removing an entry changes how many previews appear.
 */
package com.netflix.mediaclient.ui.common.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf

/**
 * Because it is private at top level, this provider can only be referenced from within this same
 * file.
 */
private class ActionButtonStatePreviewParameterProvider : PreviewParameterProvider<State> {
    /**
     * This is a getter, not a stored property, so each read builds a new sequence. The first four
     * entries are not loading. The last three are loading and disabled, and each changes only the
     * one properties flag it exercises.
     */
    override val values: Sequence<State>
        get() = sequenceOf(
            State(
                enabled = false,
                loading = false,
                actionButtonProperties = ActionButtonProperties(),
            ),
            State(
                enabled = true,
                loading = false,
                actionButtonProperties = ActionButtonProperties(),
            ),
            State(
                enabled = true,
                loading = false,
                actionButtonProperties = ActionButtonProperties(
                    hideTextWhenShowingSuccess = true,
                ),
            ),
            State(
                enabled = true,
                loading = false,
                actionButtonProperties = ActionButtonProperties(
                    invisibleWhenShowingSuccess = true,
                )
            ),
            State(
                enabled = false,
                loading = true,
                actionButtonProperties = ActionButtonProperties(),
            ),
            State(
                enabled = false,
                loading = true,
                actionButtonProperties = ActionButtonProperties(
                    invisibleWhenShowingLoading = true,
                ),
            ),
            State(
                enabled = false,
                loading = true,
                actionButtonProperties = ActionButtonProperties(
                    hideTextWhenShowingLoading = true,
                ),
            ),
        )
}
