/*
 * Tracks whether settings have loaded: readyState starts null and becomes Unit once the result,
 * state or error handler is called with success true, after the base handling runs; refresh does
 * no fetching.
 */
package com.netflix.games.social.ui.settings

import com.netflix.cl.model.AppView
import com.netflix.games.social.metrics.DefaultMetricsRecorder
import com.netflix.games.social.metrics.MetricsRecorder
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.settings.model.SettingState
import com.netflix.mediaclient.ui.common.compose.UiEvent
import W5.A_2
import W5.Q_2
import W5.g_2

class SettingViewModel(
    repo: SocialRepo,
    view: AppView,
    metric: MetricsRecorder = DefaultMetricsRecorder()
) : BaseSettingViewModel(repo, view, metric) {

    private val readyState: A_2<Unit?> = Q_2.a(null)
    val ready get() = g_2.b(readyState)

    /**
     * Does no work and always reports success.
     */
    override suspend fun refresh(): Boolean {
        return true
    }

    override fun handleResult(success: Boolean, event: UiEvent) {
        super.handleResult(success, event)
        // Nothing here sets it back to null, so a later failure never undoes readiness.
        if (success) readyState.value = Unit
    }

    override fun handleState(success: Boolean, state: SettingState) {
        super.handleState(success, state)
        if (success) readyState.value = Unit
    }

    override fun handleError(success: Boolean, event: UiEvent) {
        super.handleError(success, event)
        if (success) readyState.value = Unit
    }

    companion object
}
