package com.netflix.mediaclient.ui.menu

import W5.f_2
import W5.g_2

internal class AvailableFriendsCountFlatMapLatest(
    private val viewModel: MenuSettingsViewModel
) {
    /**
     * Only whether value is null matters here; the value itself is never read or passed on.
     */
    suspend operator fun invoke(collector: f_2<Any?>, value: Any?) {
        // Without a profile the count falls back to a single 0.
        val flow = if (value != null) {
            viewModel.friendsRepository.availableFriendsCountFlow()
        } else {
            g_2.D(0)
        }
        // Forwards everything the chosen flow emits to the collector.
        g_2.s(collector, flow)
    }
}
