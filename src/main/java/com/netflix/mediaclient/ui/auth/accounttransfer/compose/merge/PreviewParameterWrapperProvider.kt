/*
 * Feeds the merge previews a single PreviewParams built entirely from its defaults.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer.compose.merge

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlin.sequences.sequenceOf

private class PreviewParameterWrapperProvider : PreviewParameterProvider<PreviewParams> {
    override val values = sequenceOf(
        PreviewParams()
    )
}
