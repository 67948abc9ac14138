/*
 * Wires one player's report flow into the gated bottom sheet. The player's per-action states are
 * looked up by player id and held in one updated State. That State is shared by the sheet state's
 * hide check, the sheet's dismiss gate and the confirmation content. A dismiss request logs a
 * close event when a player is known, then emits a sheet-dismissed event. Closing from the
 * confirmation sheet first hides the sheet and then emits a dismissed event carrying the success
 * flag and any forwarded event.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.netflix.games.social.ui.components.report

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import com.netflix.cl.model.AppView
import com.netflix.games.social.InGameSocialActivity
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.UiState
import com.netflix.games.social.ui.components.report.sheet.ReportConfirmationBottomSheet
import com.netflix.games.social.ui.events.socialslist.SocialsListUiEvent
import com.netflix.games.social.ui.logging.events.SocialEvent
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.report.event.SocialUiEvent
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler

@Composable
public fun contentSheet(
    metrics: Pair<AppView, UiState<SocialPlayer>>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    reportParams: Map<String, Map<SocialAction, UiState<*>>>,
    scope: kotlinx.coroutines.CoroutineScope,
    modifier: Modifier = Modifier,
    messengerContext: InGameSocialActivity.EndOfFlowOverrideParams? = null
) {
    val (metricSpec, uiState) = metrics
    // While the player is still loading, nothing is composed, so no sheet appears.
    if (uiState is UiState.Loading) {
        return
    }
    // Any state other than `Success` leaves `reportId` null. That makes `metricConfig` null as
    // well, and the close event is then skipped on dismiss.
    val reportId = (uiState as? UiState.Success<SocialPlayer>)?.data
    // The player id keys `reportParams`. For example, a player with id "p1" gets
    // `reportParams["p1"]`, and an id with no entry yields null.
    val metricConfig = reportId?.playerId?.let { reportParams.get(it) }
    // This single State object is handed to both `sheetState` and `renderSubmitted`. Because of
    // that, the hide veto and the confirmation content always see the same, newest map.
    val rememberedMetricConfig = rememberUpdatedState(metricConfig)
    val sheetState = sheetState(rememberedMetricConfig)
    // Reading `.value` here makes this composable recompose when the map changes, so `metricSheet`
    // gets the fresh map.
    val currentMetric = rememberedMetricConfig.value
    metricSheet(
        metrics = currentMetric,
        onDismiss = { reportMetric(reportId, uiEventHandler, clEventHandler, metricSpec) },
        modifier = modifier,
        sheetState = sheetState
    ) {
        renderSubmitted(
            metrics = rememberedMetricConfig,
            reasonDetails = metrics,
            uiEventHandler = uiEventHandler,
            clEventHandler = clEventHandler,
            messengerContext = messengerContext,
            sheetState = sheetState,
            scope = scope
        )
    }
}

@Composable
private fun ColumnScope.renderSubmitted(
    metrics: State<Map<SocialAction, UiState<*>>?>,
    reasonDetails: Pair<AppView, UiState<SocialPlayer>>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    messengerContext: InGameSocialActivity.EndOfFlowOverrideParams?,
    sheetState: SheetState,
    scope: kotlinx.coroutines.CoroutineScope
) {
    // The confirmation sheet receives the full loaded pair together with the current action
    // states. Its `onClose` hands back a success flag and an optional event.
    ReportConfirmationBottomSheet(
        state = reasonDetails,
        actionStates = metrics.value,
        uiEventHandler = uiEventHandler,
        clEventHandler = clEventHandler,
        onClose = { success, netflixException ->
            // Hide the sheet first, then report the outcome
            hideSheet(
                sheetState = sheetState,
                scope = scope
            ) {
                // Runs only after the hide job has ended, whether it finished or was cancelled.
                // The dismissed event therefore never fires while the sheet is still animating.
                emitMetricEvent(uiEventHandler, success, netflixException)
            }
        },
        config = messengerContext
    )
}

/**
 * Passes the confirmation result through unchanged: `success` becomes `dismissedWithCTA`, and the
 * optional event rides along with it.
 */
private fun emitMetricEvent(
    uiEventHandler: UiEventHandler,
    success: Boolean,
    netflixException: SocialUiEvent?
) {
    uiEventHandler.onUiEvent(
        SocialsListUiEvent.OnSheetDismissedUiEvent(
            dismissedWithCTA = success,
            event = netflixException
        )
    )
}

private fun reportMetric(
    reportId: SocialPlayer?,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    metricSpec: AppView
) {
    // The dismissal event is logged only when a player was loaded, but the sheet always closes
    // and ends the flow.
    reportId?.let {
        clEventHandler.onClEvent(
            SocialEvent.SocialActionSelectedClosed(
                socialPlayer = it,
                parentView = metricSpec,
                appView = AppView.reportPlayer
            )
        )
    }
    // Unlike the confirmation path, this event always reports `dismissedWithCTA = true` and
    // attaches no event.
    uiEventHandler.onUiEvent(SocialsListUiEvent.OnSheetDismissedUiEvent(dismissedWithCTA = true))
}
