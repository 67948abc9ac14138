package com.netflix.games.social.ui.components.report

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.games.social.ui.isDismissible
import com.netflix.hawkins.consumer.component.progress.ProgressSpinner
import com.netflix.hawkins.consumer.component.progress.SpinnerStyle
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import kotlinx.coroutines.launch
import O5.d_2

@Composable
public fun sheetState(metrics: State<d_2?>): SheetState {
    // With skipPartiallyExpanded there is no half-open state, and every value change goes through
    // confirmSheetChange.
    return rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { sheetValue -> confirmSheetChange(metrics, sheetValue) }
    )
}

@Composable
public fun BoxWithConstraintsScope.sheetHandle() {
    // When overWidthThreshold() is true the box is 120 dp tall, and otherwise it is 180 dp.
    val boxHeight = if (overWidthThreshold()) 120.dp else 180.dp
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(boxHeight)
    ) {
        ProgressSpinner(
            modifier = Modifier
                .size(56.dp)
                .align(Alignment.Center),
            style = SpinnerStyle.Standard,
            strokeWidth = 2.dp
        )
    }
}

// Hides the sheet and runs onHidden once that job completes, also when it is cancelled
public fun hideSheet(
    sheetState: SheetState,
    scope: kotlinx.coroutines.CoroutineScope,
    onHidden: () -> Unit
) {
    // invokeOnCompletion also fires if the job fails, so onHidden runs whether or not the hide
    // finishes.
    scope.launch { sheetState.j() }.invokeOnCompletion { onHidden() }
}

// Hiding is only allowed when the current report state permits dismissal
private fun confirmSheetChange(
    metrics: State<d_2?>,
    sheetValue: SheetValue
): Boolean {
    // Only a change to Hidden is checked, so any other value change is always accepted.
    return if (sheetValue == SheetValue.Hidden) isDismissible(metrics.value) else true
}
