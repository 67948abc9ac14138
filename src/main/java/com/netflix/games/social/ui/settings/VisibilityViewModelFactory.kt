/*
 * Builds settings view models from a shared repository and view, returning a SettingViewModel when
 * requested and throwing IllegalArgumentException otherwise.
 */
package com.netflix.games.social.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.SocialRepo

class VisibilityViewModelFactory(
    private val repo: SocialRepo,
    private val view: AppView
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SettingViewModel::class.java)) {
            // The unchecked cast holds because modelClass is SettingViewModel or a supertype of
            // it.
            return SettingViewModel(repo, view) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
