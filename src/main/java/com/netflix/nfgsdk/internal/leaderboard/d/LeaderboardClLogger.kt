/*
 * Sends leaderboard request-start, request-completion and error events to the CL Logger. The
 * companion object is the LeaderboardCl implementation, so callers reach it through the class name
 * without an instance. Each method builds one event and logs it at once, keeping no state between
 * calls.
 */
package com.netflix.nfgsdk.internal.leaderboard.d

import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.LeaderboardEventCompleted
import com.netflix.cl.model.event.discrete.game.LeaderboardEventStarted
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.LeaderboardService
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.util.ExtCLUtils

internal class LeaderboardClLogger {

    companion object JSONException : LeaderboardCl {

        override fun AuthFailureError(
            requestType: LeaderboardService,
            leaderboardName: String,
        ) {
            Logger.logEvent(
                LeaderboardEventStarted(
                    leaderboardName,
                    requestType
                )
            )
        }

        /**
         * The status name goes in as the first field and status.value as text, next to an error
         * that ExtCLUtils.toError builds from that same name and the throwable.
         */
        override fun JSONException(status: LeaderboardStatus, throwable: Throwable) {
            Logger.logEvent(
                ErrorOccurred(
                    ErrorType.leaderboardApi,
                    com.netflix.cl.model.game.Error(
                        status.name,
                        status.value.toString(),
                        false,
                        ExtCLUtils.toError(status.name, throwable)
                    )
                )
            )
        }

        override fun NetworkError(
            requestType: LeaderboardService,
            leaderboardName: String,
            responseCode: String,
        ) {
            // Unlike the start event, the completion event also carries the caller's responseCode
            // string as given.
            Logger.logEvent(
                LeaderboardEventCompleted(
                    leaderboardName,
                    requestType,
                    responseCode,
                )
            )
        }
    }
}
