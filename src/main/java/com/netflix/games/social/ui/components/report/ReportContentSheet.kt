package com.netflix.games.social.ui.components.report

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import com.netflix.cl.model.AppView
import com.netflix.games.social.SocialMessenger
import com.netflix.games.social.ui.LoadState
import com.netflix.games.social.ui.components.report.form.reportForm
import com.netflix.games.social.ui.models.ReportedPlayer
import com.netflix.games.social.ui.report.events.ReportClEvent
import com.netflix.games.social.ui.report.events.ReportUiEvent
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import O5.d_2

@Composable
public fun contentSheet(
    metrics: Pair<AppView, LoadState<ReportedPlayer>>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    reportParams: d_2,
    scope: kotlinx.coroutines.CoroutineScope,
    modifier: Modifier = Modifier,
    messengerContext: SocialMessenger.Context? = null
) {
    val (metricSpec, uiState) = metrics
    // While the player is still loading nothing is composed, so no sheet appears until the state
    // leaves Loading.
    if (uiState is LoadState.Loading) {
        return
    }
    // Any state other than Success leaves reportId null, and the sheet is still shown with no
    // player and no config.
    val reportId = (uiState as? LoadState.Success<ReportedPlayer>)?.data
    // The lookup runs only when a player with an id was loaded, and its result may still be null.
    val metricConfig = reportId?.id?.let { reportParams.get(it) as d_2? }
    // The sheet's confirm-change check is remembered once, so it reads this State to see the
    // latest config rather than the first one.
    val rememberedMetricConfig = rememberUpdatedState(metricConfig)
    val sheetState = sheetState(rememberedMetricConfig)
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
    metrics: State<d_2?>,
    reasonDetails: Pair<AppView, LoadState<ReportedPlayer>>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    messengerContext: SocialMessenger.Context?,
    sheetState: SheetState,
    scope: kotlinx.coroutines.CoroutineScope
) {
    reportForm(
        metricSpec = reasonDetails,
        metrics = metrics.value,
        uiEventHandler = uiEventHandler,
        clEventHandler = clEventHandler,
        onDone = { success, netflixException ->
            // Hide the sheet first, then report the outcome
            hideSheet(
                sheetState = sheetState,
                scope = scope
            ) {
                emitMetricEvent(uiEventHandler, success, netflixException)
            }
        },
        txMessengerContext = messengerContext
    )
}

private fun emitMetricEvent(
    uiEventHandler: UiEventHandler,
    success: Boolean,
    netflixException: ReportUiEvent?
) {
    uiEventHandler.onUiEvent(
        ReportUiEvent.Finished(
            isSuccessful = success,
            error = netflixException
        )
    )
}

private fun reportMetric(
    reportId: ReportedPlayer?,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    metricSpec: AppView
) {
    // The dismissal event is logged only when a player was loaded, but Finished is always emitted
    // and is marked successful.
    reportId?.let {
        clEventHandler.onClEvent(
            ReportClEvent.Dismissed(
                reportId = it,
                reportContainer = metricSpec,
                action = AppView.reportPlayer
            )
        )
    }
    uiEventHandler.onUiEvent(ReportUiEvent.Finished(isSuccessful = true))
}
