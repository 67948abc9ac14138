package com.netflix.mediaclient.ui.menu

import W5.f_2
import W5.g_2

internal class InvitesCountFlatMapLatest(
    private val viewModel: MenuSettingsViewModel
) {
    /**
     * Same null rule as the friends count: any non-null value selects the repository flow.
     */
    suspend fun invoke(collector: f_2<Any?>, value: Any?) {
        // Without a profile the count falls back to a single 0.
        val flow = if (value != null) {
            viewModel.friendsRepository.invitesCountFlow()
        } else {
            g_2.D(0)
        }
        // Forwards everything the chosen flow emits to the collector.
        g_2.s(collector, flow)
    }
}
