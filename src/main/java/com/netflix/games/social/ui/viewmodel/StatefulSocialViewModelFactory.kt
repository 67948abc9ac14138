/*
 * Supplies StatefulSocialViewModel instances built from the repo and appView this factory holds,
 * for a ViewModelProvider, and rejects any requested class that cannot hold one.
 */
package com.netflix.games.social.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.SocialRepo

class StatefulSocialViewModelFactory(private val repo: SocialRepo, private val appView: AppView) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts StatefulSocialViewModel or any of its supertypes, so the new instance always
        // fits T and the unchecked cast holds.
        if (modelClass.isAssignableFrom(StatefulSocialViewModel::class.java)) {
            return StatefulSocialViewModel(repo, appView) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
