/*
 * Unpacks a profiles result into its status, profile list and current profile and passes all three
 * to the view model's profiles-list handler in one call.
 */
package com.netflix.mediaclient.ui.menu

import com.netflix.mediaclient.ui.api.ProfilesResult

internal class FetchProfilesListAction(
    private val viewModel: MenuSettingsViewModel,
    private val result: ProfilesResult
) {
    fun run() {
        with(viewModel) {
            handleProfilesListResponse(
                result.status,
                result.profileList,
                result.currentProfile
            )
        }
    }
}
