package com.netflix.games.progression.achievements

import com.netflix.games.progression.achievements.AchievementStatus as ProgressionStatus

/**
 * Success always reports OK. Failure names its own status but still carries the achievement the
 * request was about.
 */
sealed interface AchievementResult {
    /**
     * Achievement data structure
     */
    val achievement: Achievement

    /**
     * Status data structure
     */
    val status: ProgressionStatus

    /**
     * TraceId associated with the request
     */
    val traceId: String?

    /**
     * Success Achievement data structure
     *
     * @property achievement data structure
     * @property status data structure
     * @property traceId string
     */
    data class Success(override val achievement: Achievement,
                       override val traceId: String?) : AchievementResult {
        // This is declared in the body, not the constructor, so equals, hashCode and copy compare
        // only achievement and traceId.
        override val status = ProgressionStatus.OK
    }

    /**
     * Failure Achievement data structure
     *
     * @property achievement data structure
     * @property status data structure
     * @property traceId string
     */
    data class Failure(
        override val status: ProgressionStatus,
        override val achievement: Achievement,
        override val traceId: String? = null
    ) : AchievementResult
}
