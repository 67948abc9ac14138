/*
 * Holds the user's online visibility setting and routes settings events. refresh fetches the
 * current setting on the IO dispatcher into visibilityState, which the UI reads as a read-only
 * flow. A SettingSelected UI event sends the chosen setting to the repository, then stores it or
 * shows an error. Other UI events go to the base handler, and Changed CL events are recorded as
 * metrics.
 */
package com.netflix.games.social.ui.settings

import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.games.social.metrics.DefaultMetricsRecorder
import com.netflix.games.social.metrics.MetricsHelper
import com.netflix.games.social.metrics.MetricsRecorder
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.games.social.ui.settings.model.SettingsClEvent
import com.netflix.games.social.ui.settings.model.SettingsUiEvent
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.mediaclient.ui.common.compose.ClEvent
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

open class VisibilityViewModel(
    private val repo: SocialRepo,
    view: AppView,
    private val metric: MetricsRecorder = DefaultMetricsRecorder()
) : BaseViewModel(view) {

    private val visibilityState: MutableStateFlow<OnlineVisibilitySetting?> = MutableStateFlow(null)
    /**
     * Read-only view that stays null until a fetch or update returns data.
     */
    val visibility get() = visibilityState.asStateFlow()

    final override val uiEventHandler: UiEventHandler = object : UiEventHandler {
        override fun onUiEvent(event: UiEvent) {
            when (event) {
                is SettingsUiEvent.SettingSelected -> {
                    loadVisibility(event.setting)
                }

                else -> {
                    // Passes unhandled events to the base class's handler so its behaviour is
                    // kept.
                    super@VisibilityViewModel.uiEventHandler.onUiEvent(event)
                }
            }
        }
    }

    val clEventHandler: ClEventHandler = object : ClEventHandler {
        override fun onClEvent(event: ClEvent) {
            // Only Changed is handled, and any other ClEvent is ignored.
            when (event) {
                is SettingsClEvent.Changed -> {
                    metric.record(event.action, MetricsHelper.toMetricData(event.data))
                }
            }
        }
    }

    final override suspend fun refresh(): Boolean = withContext(Dispatchers.IO) {
        val result = repo.fetchOnlineVisibility().apply {
            // Null data keeps the previous value, and success depends only on error being null, so
            // an error-free response with no data still returns true.
            data?.let {
                visibilityState.value = it
            }
        }
        result.error == null
    }

    private fun loadVisibility(setting: OnlineVisibilitySetting) {
        // The finally block clears loading even if the update throws.
        setLoading(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = repo.updateOnlineVisibility(setting)
                if (result.data != null) {
                    // Swap in the new setting atomically
                    do {
                        // Rereads and retries compareAndSet until it succeeds, so the selected
                        // setting always ends as the stored value.
                        val current = visibilityState.value
                    } while (!visibilityState.compareAndSet(current, setting))
                } else {
                    // Null data counts as failure, and the stored setting is left unchanged.
                    showError(ShowError(true))
                }
            } finally {
                setLoading(false)
            }
        }
    }

    companion object
}
