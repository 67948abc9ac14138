/*
 * Lets a ViewModelProvider build AchievementsViewModel with the repo it needs, since the view
 * model has no no-argument constructor.
 */
package com.netflix.mediaclient.ui.achievements

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo

internal class AchievementsViewModelFactory(private val achievementsRepo: AchievementsRepo) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts AchievementsViewModel or any supertype of it; the cast to T is unchecked, and
        // any other class throws.
        if (modelClass.isAssignableFrom(AchievementsViewModel::class.java))
            return AchievementsViewModel(achievementsRepo) as T
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
