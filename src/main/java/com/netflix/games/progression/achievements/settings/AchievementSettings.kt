package com.netflix.games.progression.achievements.settings

/** How often the achievements feature retries and how long it shows a notification. */
data class AchievementSettings(
    val maxUnlockRetries: Int = 5,
    val maxNotifyRetries: Int = 3,
    val notificationDurationMillis: Long = 4000,
)
