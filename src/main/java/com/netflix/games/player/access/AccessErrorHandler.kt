/*
 * Logs a failure that happened while waiting for the first access check and emits one SHOW_ERROR
 * AccessState on the calling flow in its place. A coroutine timeout maps to INIT_SERVICE_TIMEOUT
 * and any other throwable maps to INTERNAL_ERROR. Nothing is rethrown, so collectors get an error
 * state rather than an exception.
 */
package com.netflix.games.player.access

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.ServiceError
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits an error state when waiting for the first access result fails.
 */
internal suspend fun FlowCollector<AccessState>.handleAccessError(e: Throwable) {
    // The timeout branch is tried first; every other throwable, including other cancellations,
    // falls to else.
    when (e) {
        is TimeoutCancellationException -> {
            Log.e(
                "nf_AccessServiceImpl",
                e, "RequestPlayerAccess: Timed out waiting for check access result after 100000 ms "
            )
            emit(
                AccessState(
                    state = PlayerAccessStatus.SHOW_ERROR,
                    status = ServiceError(StatusCode.INIT_SERVICE_TIMEOUT)
                )
            )
        }

        else -> {
            Log.e(
                "nf_AccessServiceImpl", e, "Unexpected exception waiting for first checkAccessResult in " +
                        "requestPlayerAccess"
            )
            emit(
                AccessState(
                    state = PlayerAccessStatus.SHOW_ERROR,
                    status = ServiceError(StatusCode.INTERNAL_ERROR)
                )
            )
        }
    }
}
