package com.netflix.games.progression.achievements.uiInfra.api.models

/** An achievement as the screens show it. */
data class Achievement(
    val name: String,
    val title: String?,
    val description: String?,
    val imageUrl: String?,
    private val status: AchievementStatus,
) {
    fun status(): AchievementStatus = status
}

/** Unlocked (new until the player has seen it on the achievements screen) or locked. */
sealed class AchievementStatus {
    data class Unlocked(val unlockedAt: Long?, val isNew: Boolean) : AchievementStatus()

    object Locked : AchievementStatus()
}

/** Which achievements a request asks for. */
sealed class AchievementFilter {
    object Unlocked : AchievementFilter()

    object Locked : AchievementFilter()
}

/** How many of the shown achievements are unlocked. */
data class AchievementCount(val unlocked: Int, val total: Int)

/**
 * Whether the current profile has achievements stored, as the achievements agent last found: it
 * refreshes them while it has none.
 */
class AchievementState {
    @Volatile
    private var present = false

    fun isPresent(): Boolean = present

    fun markPresent() {
        present = true
    }

    fun update(hasData: Boolean) {
        present = hasData
    }

    fun isEnabled(): Boolean = present

    fun needsRefresh(): Boolean = !present
}
