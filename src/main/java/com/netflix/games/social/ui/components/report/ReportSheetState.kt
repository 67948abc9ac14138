/*
 * Builds the report sheet's state so that it never rests half-open and refuses any move to Hidden
 * unless the current action states allow it. It also provides a centred spinner box whose height
 * depends on a width threshold. Another helper launches the hide animation and runs a callback
 * once that job ends.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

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
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.UiState
import com.netflix.games.social.ui.areActionsEnabled
import com.netflix.hawkins.consumer.component.progress.HawkinsSpinner
import com.netflix.hawkins.consumer.component.progress.HawkinsSpinnerType
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import kotlinx.coroutines.launch

@Composable
public fun sheetState(metrics: State<Map<SocialAction, UiState<*>>?>): SheetState {
    // Skipping the partially expanded stop means the sheet is either fully expanded or hidden.
    return rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { sheetValue -> confirmSheetChange(metrics, sheetValue) }
    )
}

@Composable
public fun BoxWithConstraintsScope.sheetHandle() {
    // The box is 120 dp tall past the width threshold and 180 dp otherwise, with the 56 dp spinner
    // centred in either case.
    val boxHeight = if (overWidthThreshold()) 120.dp else 180.dp
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(boxHeight)
    ) {
        HawkinsSpinner(
            modifier = Modifier
                .size(56.dp)
                .align(Alignment.Center),
            type = HawkinsSpinnerType.Standard,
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
    // `invokeOnCompletion` fires on normal completion, on cancellation and on failure of the
    // launched job, so `onHidden` runs exactly once per call.
    scope.launch { sheetState.hide() }.invokeOnCompletion { onHidden() }
}

// Hiding is only allowed when the current report state permits dismissal
private fun confirmSheetChange(
    metrics: State<Map<SocialAction, UiState<*>>?>,
    sheetValue: SheetValue
): Boolean {
    // For example, a swipe toward Hidden while the actions are disabled returns false and the
    // sheet stays put. A change to Expanded always returns true, whatever the states are.
    return if (sheetValue == SheetValue.Hidden) areActionsEnabled(metrics.value) else true
}
