/*
 * Emits one fixed AchievementCount value into the receiving LiveData builder scope.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import androidx.lifecycle.LiveDataScope
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount

private suspend fun LiveDataScope<AchievementCount>.emitAchievementsPreview() {
    emit(AchievementCount(2, 10))
}
