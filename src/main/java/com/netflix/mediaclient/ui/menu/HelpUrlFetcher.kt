/*
 * Suspends while the view model's repository looks up the help URL for the view model's
 * application.
 */
package com.netflix.mediaclient.ui.menu

internal class HelpUrlFetcher(
    private val viewModel: MenuSettingsViewModel
) {
    suspend fun fetch(): String {
        return viewModel.repository.getHelpUrl(
            viewModel.application
        )
    }
}
