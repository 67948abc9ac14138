/*
 * Builds the menu's view model through the CreationExtras form of create. It takes the application
 * from the extras and passes it both to a new MenuRepository and to the view model itself.
 */
package com.netflix.mediaclient.ui.menu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.netflix.games.progression.achievements.uiInfra.provider.AchievementsRepoProvider
import com.netflix.games.social.ui.provider.SocialRepoProvider
import com.netflix.mediaclient.ui.auth.SdkAuthRepository

/** Makes the menu's view model over the platform's repositories, for the application it runs in. */
class MenuSettingsViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // checkNotNull throws IllegalStateException when the extras carry no application, so
        // creation fails before any repository is built.
        val application = checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
        return MenuSettingsViewModel(
            MenuRepository(application),
            SdkAuthRepository(),
            AchievementsRepoProvider.provideAchievementsRepo(),
            SocialRepoProvider.provideSocialRepo(),
            application,
        ) as T
    }
}
