package com.netflix.games.progression.achievements

/** The achievements feature under the name that GameFeaturesAgent starts it by. */
typealias AchievementsManager = AchievementUiAgentImpl
