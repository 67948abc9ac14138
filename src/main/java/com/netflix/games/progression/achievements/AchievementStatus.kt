/*
 * Lists what an achievements request can report: OK on success, otherwise one ERROR_ value naming
 * the failure.
 */
package com.netflix.games.progression.achievements

/** The outcome of an achievements request. */
enum class AchievementStatus {
    OK,
    ERROR_INTERNAL,
    ERROR_NETWORK,
    ERROR_PLATFORM_NOT_INITIALIZED,
    ERROR_USER_PROFILE_NOT_SELECTED,
    ERROR_UNKNOWN_ACHIEVEMENT,
    ERROR_ARCHIVED_ACHIEVEMENT,
    ERROR_ACHIEVEMENT_LOCKED,
}
