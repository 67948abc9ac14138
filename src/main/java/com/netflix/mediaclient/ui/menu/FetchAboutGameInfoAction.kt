/*
 * Publishes the five about-game strings, fixed at construction, to the view model's about-game
 * live data as one MenuAboutGame.
 */
package com.netflix.mediaclient.ui.menu

internal class FetchAboutGameInfoAction(
    private val viewModel: MenuSettingsViewModel,
    private val companyName: String,
    private val gameName: String,
    private val gameVersion: String,
    private val sdkVersion: String,
    private val buildVersion: String
) {
    fun run() {
        // The arguments are positional, so their order must match MenuAboutGame's constructor.
        viewModel.aboutGameLiveData.postValue(
            MenuAboutGame(
                companyName,
                gameName,
                gameVersion,
                sdkVersion,
                buildVersion
            )
        )
    }
}
