package com.netflix.games.progression.achievements

/**
 * [AchievementUtil.isFeatureEnabled] under the names the menu (AchievementsUtils) and the
 * discovery home (AchievementsFeature) ask it by.
 */
object AchievementsUtils {
    fun isEnabled(): Boolean = AchievementUtil.isFeatureEnabled()
}

typealias AchievementsFeature = AchievementsUtils
