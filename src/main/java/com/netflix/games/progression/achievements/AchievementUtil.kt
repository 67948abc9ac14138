package com.netflix.games.progression.achievements

import com.netflix.cl.model.game.AchievementActionType
import com.netflix.games.internal.Clock as GameClock
import com.netflix.games.progression.achievements.AchievementStatus as ProgressionStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.GameFeaturesAgent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import kotlin.time.Duration.Companion.hours

/**
 * Util functions for other classes.
 */
class AchievementUtil {
    /**
     * isExpired treats a null time as never expired and counts exactly 72 hours (259,200,000 ms)
     * as expired, measured against currentTime.
     */
    companion object {
        /**
         * The trailing Z is a quoted literal, not a zone pattern, so only strings like
         * "2023-01-02T03:04:05.678Z" with exactly this layout are matched.
         */
        private val RFC3339_FORMAT = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)

        /**
         * Reads the feature flag from the GameFeaturesAgent snapshot and logs it.
         * @return boolean enabled, false when the agent is not available
         */
        private fun readFeatureFlag(): Boolean =
            NetflixPlatformProvider.netflixPlatformProperty?.AuthFailureError()
                ?.getAgentByName("GameFeaturesAgent")?.let {
                    // A missing snapshot, a missing flag or an agent of another type all read as
                    // disabled.
                    val isEnabled = (it as? GameFeaturesAgent)?.achievementsMetric?.hasAchievements() ?: false
                    Log.getMetric("nf_achievementUtil", "isFeatureEnabled $isEnabled")
                    isEnabled
                } ?: false

        /**
         * Check if count is 10 or more.
         * @param count score to check
         * @return boolean result
         */
        fun isTenOrMore(count: Int) = count >= 10

        /**
         * Converts epoch millis to a date
         *
         * @param epochMillis epoch milli seconds.
         *
         * @return a date for the given epoch millis
         */
        fun toDate(epochMillis: Long) = Date(epochMillis)

        /**
         * Gets a new Id.
         */
        fun newId() = UUID.randomUUID().toString()

        /**
         * Check if at least 72 hours have passed since the given time.
         * @param time to compute
         * @return boolean expired
         */
        fun isExpired(time: Long?): Boolean =
            time != null && currentTime() - time >= 72.hours.inWholeMilliseconds

        /**
         * Check if feature enabled.
         * @return boolean enabled
         */
        fun isFeatureEnabled(): Boolean =
            readFeatureFlag()

        /**
         * Parses an RFC3339-formatted date-time string.
         *
         * @param dateTimeString the RFC3339-formatted date-time string.
         * @param actionType a setup or start or unlock action.
         * @param traceId is trace id of this operation.
         * @param metrics metrics that record the failure.
         *
         * @return epoch milli seconds returned
         */
        fun parseRfc3339(dateTimeString: String, actionType: AchievementActionType, traceId: String,
                         metrics: AchievementMetrics): Long {
            // This sets the zone on a per-call copy of the formatter. UTC is required because the
            // literal Z gives the parser no zone, so it would otherwise use the device default.
            val dateTime =   (RFC3339_FORMAT.clone() as SimpleDateFormat).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
            return try {
                // The result is epoch milliseconds, not seconds.
                dateTime.parse(dateTimeString).time
            } catch (e: Exception) {
                // Any parse failure is logged and recorded as ERROR_INTERNAL with a count of 0. A
                // fixed constant is then returned instead of throwing, so callers always get a
                // number.
                Log.e("nf_achievementUtil", "convertRfc3339ToUnixTime exception $dateTimeString", e)
                metrics.set(ProgressionStatus.ERROR_INTERNAL, actionType, 0, traceId, e, null)
                1689231600000L
            }
        }

        /**
         * Gets current time
         * @return current time
         */
        fun currentTime(): Long =
            GameClock.now()
    }
}
