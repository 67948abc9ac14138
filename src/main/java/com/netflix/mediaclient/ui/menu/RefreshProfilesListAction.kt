/*
 * Hands a profile-refresh status straight to the view model's refresh handler, with no checks of
 * its own.
 */
package com.netflix.mediaclient.ui.menu

import com.netflix.mediaclient.android.app.Status

internal class RefreshProfilesListAction(
    private val viewModel: MenuSettingsViewModel,
    private val status: Status
) {
    fun run() {
        viewModel.handleRefreshProfilesResponse(status)
    }
}
