package com.netflix.games.progression.achievements

import com.netflix.cl.model.game.AchievementActionType
import com.netflix.mediaclient.Log

/** Records the outcome of an achievements action that went wrong on the device. */
class AchievementMetrics {
    fun set(status: AchievementStatus, actionType: AchievementActionType, count: Int, traceId: String, error: Throwable?, details: String?) {
        Log.e("nf_achievementMetrics", "$actionType failed: $status, count $count, trace $traceId${details?.let { ", $it" } ?: ""}", error)
    }
}
