/*
 * Tracks one render-navigation-level session at a time and reports it to the logger. Starting
 * builds a RenderNavigationLevel event, opens a logger session with it and keeps it in
 * currentLevel. Ending closes the exclusive action according to the reason and clears the field.
 * Calls are meant to come in start/end pairs, and an end with no start only logs a warning.
 */
package com.netflix.nfgsdk.internal.qoe.impl.navigation

import com.netflix.cl.ExtLogger
import com.netflix.cl.Logger
import com.netflix.cl.model.event.session.action.RenderNavigationLevel
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag
import com.netflix.nfgsdk.internal.qoe.api.navigation.NavigationSystemQoEMetricsApi
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason

public class ActivityNavigationTracker : NavigationSystemQoEMetricsApi {
    /**
     * Non-null only between a start and its matching end, and it is what gates the end call.
     */
    private var currentLevel: RenderNavigationLevel? = null

    public companion object : LogTag("ActivityNavigationTracker")

    @Override
    override fun endRenderNavigationLevelSession(reason: RenderCompletionReason) {
        /**
         * For example, a second end after Success finds null here and returns without touching the
         * logger.
         */
        if (currentLevel == null) {
            Log.w(
                logTag,
                "EndRenderNavigationLevelSession: No start render session in progress"
            )
            return
        }

        when (reason) {
            RenderCompletionReason.Success -> ExtLogger.endExclusiveAction("RenderNavigationLevel")
            RenderCompletionReason.Canceled -> ExtLogger.cancelExclusiveAction("RenderNavigationLevel")
            RenderCompletionReason.Failed -> ExtLogger.failedExclusiveAction(
                "RenderNavigationLevel",
                null,
            )
        }
        /**
         * Cleared after reporting, so a repeated end is ignored and the next start sees no local
         * session.
         */
        currentLevel = null
    }

    @Override
    override fun startRenderNavigationLevelSession() {
        // A session still open, locally or in the logger, is cancelled before a new one starts
        if (currentLevel != null || Logger.existExclusiveSession("RenderNavigationLevel")) {
            Log.d(
                logTag,
                "RenderNavigationLevel: Cancelling the current session in progress"
            )
            ExtLogger.cancelExclusiveAction("RenderNavigationLevel")
        }
        currentLevel = RenderNavigationLevel(
            null,
            null,
            null,
            null,
            null,
            false,
            null,
        ).also {
            // Started inside also, so currentLevel holds the same instance that was handed to the
            // logger.
            Logger.startSession(it)
        }
    }
}
