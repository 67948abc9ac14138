package com.netflix.games.progression.achievements

import com.netflix.games.progression.achievements.AchievementStatus as ProgressionStatus

/**
 * Both cases expose achievements, so callers can read the list without checking which case they
 * have.
 */
sealed interface AchievementListResult {
    /**
     * Achievement data structure
     */
    val achievements: List<Achievement>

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
     * @property achievements list
     * @property traceId string
     */
    data class Success(override val achievements: List<Achievement>,
                       override val traceId: String?): AchievementListResult {
        override val status = ProgressionStatus.OK
    }

    /**
     * Failure Achievement data structure
     *
     * @property achievements list
     * @property status data structure
     * @property traceId string
     */
    data class Failure(
        override val status: ProgressionStatus,
        override val traceId: String? = null
    ) : AchievementListResult {
        /**
         * A failure always yields an empty list. Being a body property, it is left out of equals
         * and copy.
         */
        override val achievements = listOf<Achievement>()
    }
}
