/*
 * Shows a loading state: a box fills the bounds the modifier allows, and a 56dp standard spinner
 * with a 2dp stroke sits centred in it.
 */
package com.netflix.mediaclient.ui.common.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.progress.HawkinsSpinner
import com.netflix.hawkins.consumer.component.progress.HawkinsSpinnerType

/**
 * A full-screen loading state for Compose.
 */
@Composable
fun LoadingScreen(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.fillMaxSize()
    ) {
        // The spinner starts from a fresh Modifier, so the caller's modifier affects only the
        // outer box.
        HawkinsSpinner(
            modifier = Modifier
                .size(56.dp)
                .align(Alignment.Center),
            type = HawkinsSpinnerType.Standard,
            strokeWidth = 2.dp
        )
    }
}
