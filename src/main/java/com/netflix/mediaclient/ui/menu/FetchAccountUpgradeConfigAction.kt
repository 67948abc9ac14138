/*
 * Publishes a fetched account-upgrade config to the view model only when the fetch succeeded and
 * returned a config.
 */
package com.netflix.mediaclient.ui.menu

internal class FetchAccountUpgradeConfigAction(
    private val result: MenuRepository.FetchAccountUpgradeConfigResult,
    private val viewModel: MenuSettingsViewModel
) {
    fun run() {
        if (result.status.isSuccess()) {
            // A successful result with a null config posts nothing, leaving the earlier live-data
            // value in place.
            result.config?.let { config ->
                viewModel.accountUpgradeConfigLiveData.postValue(config)
            }
        }
    }
}
