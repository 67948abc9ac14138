/*
 * Tracks one player auth-code fetch and logs its start, error and end events. Constructing a
 * request records a start time and a random request ID and logs the start event. fetchAuthCode
 * passes this object to the fetcher as its listener, so fetcher failures are logged through
 * onError, and then logs an end event with the elapsed time. The events of one instance share its
 * request ID and start time, so they can be matched to each other.
 */
package com.netflix.games.player.access

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.GetPlayerAuthCode
import com.netflix.cl.model.event.discrete.game.GetPlayerAuthCodeEnd
import com.netflix.cl.model.event.discrete.game.GetPlayerAuthCodeError
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.NetflixResult
import com.netflix.games.cl.ClLogger
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.internal.ElapsedClock
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserType
import com.netflix.nfgsdk.internal.auth.AuthCodeFetcher
import com.netflix.nfgsdk.internal.cloudsave.errors.ErrorMapper
import java.util.UUID

class AuthCodeRequest(
    private val logger: ClLogger,
    private val gameId: String?,
    private val clock: ElapsedClock,
) : AuthCodeListener {
    /**
     * Elapsed times in the error and end events are measured from construction, not from the
     * fetchAuthCode call.
     */
    private val startTime: Long = clock.now()
    private val requestId: String = UUID.randomUUID().toString()

    init {
        logger.logEvent(
            GetPlayerAuthCode(
                requestId,
                gameId,
                NetflixPlatformProvider.gameSdkType,
                null
            )
        )
    }

    /**
     * Listener callback for the fetcher this object is handed to. It logs an error event with the
     * raw code, its mapped string and the extra info, timed from construction.
     */
    override fun onError(errorCode: Int, errorInfo: String?) {
        val endTime = clock.now()
        val elapsedTime = (endTime - startTime)

        logger.logEvent(
            GetPlayerAuthCodeError(
                1L,
                elapsedTime,
                null,
                ErrorType.identity,
                requestId,
                ErrorDetails(
                    ErrorCodes.getErrorString(errorCode),
                    errorCode.toString(),
                    false,
                    errorInfo,
                    null
                ),
                gameId,
                NetflixPlatformProvider.gameSdkType,
                null
            )
        )
    }

    suspend fun fetchAuthCode(userAgent: UserAgent): NetflixResult<String> {
        // Without a current profile no fetch is made and the result carries error -3, but the end
        // event below is still logged.
        val result = if (userAgent.currentProfile == null) {
            NetflixResult.withError(-3)
        } else {
            val authCodeFetcher = AuthCodeFetcher(userAgent.graphQLClient(), this)
            val result = authCodeFetcher.fetch()

            // The code is stored on the user agent only when it is non-empty and the user is a
            // guest.
            if (!result.data.isNullOrEmpty() && UserType.isGuest(userAgent.userType)) {
                result.data?.let { authCode ->
                    userAgent.storeGuestAuthCode(authCode)
                }
            }

            result
        }

        val endTime = clock.now()
        val elapsedTime = (endTime - startTime)
        logger.logEvent(
            GetPlayerAuthCodeEnd(
                null,
                false,
                1L,
                ErrorMapper.errorType(result.error),
                ErrorMapper.errorDetail(result.error),
                elapsedTime,
                requestId,
                gameId,
                NetflixPlatformProvider.gameSdkType,
                null
            )
        )

        return result
    }
}
