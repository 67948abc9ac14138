package com.netflix.mediaclient.ui.achievements

import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement

/** A list of the achievements screen, and whether the screen is offline. */
data class AchievementsState(
    val disconnected: Boolean = false,
    val achievements: List<Achievement> = emptyList(),
)
