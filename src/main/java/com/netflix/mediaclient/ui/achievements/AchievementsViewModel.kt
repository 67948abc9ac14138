/*
 * Loads the achievements from the repo and splits each emitted list into three observable states
 * (all, unlocked and locked) plus an unlocked/total count. navigateTo signals Loading before
 * collection starts and Loaded after each emission. The repo flow is shared through stateIn in
 * viewModelScope, so it lives only as long as the view model. handleNetworkChange writes only the
 * disconnected flag through updatedState, which keeps the list each state already holds, so it and
 * fetchAchievements can be called in either order.
 */
package com.netflix.mediaclient.ui.achievements

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRequest
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementFilter
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.mediaclient.LogTag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal class AchievementsViewModel(achievementsRepo: AchievementsRepo) : ViewModel() {

    sealed class Event {
        object Loading : Event()

        object Loaded : Event()

    }

    /**
     * Carries loading progress rather than screen routes: Loading is set synchronously, and Loaded
     * is set after data arrives or on disconnect.
     */
    val navigateTo = MutableLiveData<Event>()

    private val allAchievementsData = MutableLiveData(AchievementsState())
    val allAchievements: LiveData<AchievementsState> = allAchievementsData

    private val unlockedAchievementsData = MutableLiveData(AchievementsState())
    val unlockedAchievements: LiveData<AchievementsState> = unlockedAchievementsData

    private val lockedAchievementsData = MutableLiveData(AchievementsState())
    val lockedAchievements: LiveData<AchievementsState> = lockedAchievementsData

    private val achievementCountData = MutableLiveData<AchievementCount>()
    val achievementCount: LiveData<AchievementCount> =
        achievementCountData

    /**
     * The null seed plus filterNotNull means collectors only ever see real lists.
     * WhileSubscribed(5000) keeps the repo upstream running for five seconds after the last
     * collector leaves, so a collector that returns within that window resumes from the held
     * value.
     */
    private val achievementsFlow: Flow<List<Achievement>> = achievementsRepo.getAchievements(
        AchievementsRequest(
            listOf(AchievementFilter.Unlocked, AchievementFilter.Locked)
        )
    ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null).filterNotNull()

    fun fetchAchievements() {
        navigateTo.value = Event.Loading
        viewModelScope.launch {
            achievementsFlow.collect { achievements ->
                allAchievementsData.value = allAchievementsData.updatedState(achievements = achievements)
                // An item whose status is neither Unlocked nor Locked goes into neither list but
                // still counts toward the total below.
                val unlocked = achievements.filter { it.status() is AchievementStatus.Unlocked }
                val locked = achievements.filter { it.status() is AchievementStatus.Locked }

                unlockedAchievementsData.value = unlockedAchievementsData.updatedState(achievements = unlocked)

                lockedAchievementsData.value = lockedAchievementsData.updatedState(achievements = locked)

                // For example, three achievements with one unlocked gives AchievementCount(1, 3).
                achievementCountData.value = AchievementCount(unlocked.size, achievements.size)
                navigateTo.value = Event.Loaded
            }
        }
    }

    /**
     * Only a disconnect ends the loading state; reconnecting leaves navigateTo as it is.
     */
    fun handleNetworkChange(disconnected: Boolean) {
        allAchievementsData.value = allAchievementsData.updatedState(disconnected = disconnected)
        unlockedAchievementsData.value = unlockedAchievementsData.updatedState(disconnected = disconnected)
        lockedAchievementsData.value = lockedAchievementsData.updatedState(disconnected = disconnected)
        if (disconnected) {
            navigateTo.value = Event.Loaded
        }
    }

    companion object : LogTag("AchievementsViewModel")
}

// Builds the next state from the current one, changing only the values that are given.
private fun MutableLiveData<AchievementsState>.updatedState(
    disconnected: Boolean? = null,
    achievements: List<Achievement>? = null
): AchievementsState {
    // An unset value falls back to a default state, so an update never works on null.
    var state = value ?: AchievementsState()
    if (disconnected != null) {
        // disconnected is passed by position, so it fills the first constructor parameter of
        // AchievementsState.
        state = state.copy(disconnected)
    }
    return if (achievements != null) state.copy(achievements = achievements) else state
}
