/*
 * Passes a logout status, together with the status code read from that same status, to the view
 * model's logout handler.
 */
package com.netflix.mediaclient.ui.menu

import com.netflix.mediaclient.android.app.Status

internal class LogoutAction(
    private val viewModel: MenuSettingsViewModel,
    private val status: Status
) {
    fun run() {
        with(viewModel) {
            handleLogoutResponse(
                status,
                status.getStatusCode()
            )
        }
    }
}
