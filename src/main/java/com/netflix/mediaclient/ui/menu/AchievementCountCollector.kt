/*
 * Posts each achievement count the flow emits into the view model's live data, so observers see
 * the latest count.
 */
package com.netflix.mediaclient.ui.menu

import kotlinx.coroutines.flow.FlowCollector
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount

internal class AchievementCountCollector(
    private val viewModel: MenuSettingsViewModel
) : FlowCollector<AchievementCount> {
    override suspend fun emit(value: AchievementCount) {
        // postValue hands the value to the main thread, so emit can run off it.
        viewModel.achievementCountLiveData.postValue(value)
    }
}
