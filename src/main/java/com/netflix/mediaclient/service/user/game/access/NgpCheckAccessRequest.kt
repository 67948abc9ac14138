/*
 * Asks the GraphQL client whether the user may access the game with the given appId and turns the
 * answer into a GameAccessResult. The check function runs on the IO dispatcher, sends the
 * systemMetrics query built in the constructor, and hands the returned ngpCheckAccess node and
 * eventsQid to buildResult, which branches on the node's __typename. A missing node is raised as
 * DefaultApolloException, so it is caught along with every other ApolloException. The catch
 * returns a force-logout Access when an error entry is tagged UNAUTHENTICATED, and a Failure with
 * a mapped status otherwise.
 */
package com.netflix.mediaclient.service.user.game.access

import com.apollographql.apollo.api.c_2
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.apollographql.apollo.exception.DefaultApolloException
import com.netflix.games.social.TimestampParser
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CompositeMetrics
import com.netflix.mediaclient.android.app.SimpleStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.webclient.model.leafs.game.GameAccessResult
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage
import com.netflix.mediaclient.util.NetworkErrorMapper
import com.netflix.nfgsdk.internal.graphql.data.SystemMetrics
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementErrorBase
import com.netflix.nfgsdk.internal.graphql.data.type.JsonSerializer
import com.netflix.nfgsdk.internal.graphql.data.type.MaturityLevel
import com.netflix.nfgsdk.internal.graphql.data.type.SystemPerformanceTraceReported
import com.netflix.nfgsdk.internal.graphql.impl.eventsQid
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NgpCheckAccessRequest(
    private val userAgent: UserAgent,
    private val appId: String,
    maturityLevel: String,
    clientVersion: String?
) {
    /**
     * Built once per instance, so the game play session id is read at construction, and every
     * later check on the same instance sends that same id.
     */
    val systemMetrics = SystemMetrics(
        maturityLevel,
        clientVersion,
        NetflixPlatformProvider.getGamePlaySessionId()
    )

    suspend fun check(): GameAccessResult = withContext(Dispatchers.IO) {
        // Declared outside the try so the catch can inspect errors and eventsQid from a response
        // that did arrive. It stays null when the query call itself throws.
        var response: c_2<SystemMetrics.Data>? = null
        try {
            response = userAgent.graphQLClient.query(systemMetrics, appId = appId)
            // DefaultApolloException is an ApolloException but not an ApolloNetworkException, so a
            // missing node ends as a Failure with INTERNAL_ERROR.
            val ngpCheckAccess = response.a().ngpCheckAccess
                ?: throw DefaultApolloException()

            return@withContext buildResult(ngpCheckAccess, response.eventsQid())
                ?: throw DefaultApolloException()
        } catch (exception: ApolloException) {
            // Stays INTERNAL_ERROR unless the exception is a network exception.
            var status = StatusCode.INTERNAL_ERROR
            Log.e("nf_gameAccess", "ApolloException ${exception.localizedMessage} cause: ${exception.cause}")
            // An unauthenticated error forces the user to log out.
            if (response?.d?.firstOrNull {
                    it.a()?.get("errorType") == "UNAUTHENTICATED"
                } != null) {
                // Reported as an Access rather than a Failure, and this check runs before network
                // mapping. Only the force-logout status and eventsQid are filled; the remaining
                // fields are null.
                return@withContext GameAccessResult.Access(
                    SimpleStatus(StatusCode.NGP_ACCESS_FORCE_LOGOUT),
                    response.eventsQid(),
                    null,
                    null,
                    null
                )
            }
            if (exception is ApolloNetworkException) {
                status = NetworkErrorMapper.toStatusCode(exception)
            }
            Log.d("nf_gameAccess", "NgpCheckAccessRequest status: $status")
            // The eventsQid is null when no response was received.
            return@withContext GameAccessResult.Failure(
                SimpleStatus(status),
                response?.eventsQid()
            )
        }
    }

    companion object {
        /**
         * Starts every field at null with status CompositeMetrics.OK, fills only those that belong
         * to the branch matched by __typename, and returns a single Access. For example, a
         * MaturityLevel node leaves statusCode, message, moderationDecision and graceTimeout null
         * and sets only userStatus.
         */
        private fun buildResult(
            ngpCheckAccess: SystemMetrics.NgpCheckAccess,
            eventsQid: String?
        ): GameAccessResult? {
            var status: Status = CompositeMetrics.OK
            var statusCode: String? = null
            var message: String? = null
            var moderationDecision: GameAccessResult.Access.ErrorInfo? = null
            var userStatus: GameAccessResult.Access.ModeratedUser? = null
            var graceTimeout: Double? = null

            when (ngpCheckAccess.__typename) {
                JsonSerializer.type.a() -> {
                    val accessGranted = ngpCheckAccess.onJsonSerializer
                    statusCode = accessGranted?.accessContext?.value
                    graceTimeout = accessGranted?.graceTimeoutSec
                    val error = accessGranted?.error
                    // A null error or an unmatched error typename leaves message and
                    // moderationDecision null, while statusCode and graceTimeout from this node
                    // are still kept.
                    when (error?.__typename) {
                        SystemPerformanceTraceReported.type.a() -> {
                            message = error?.onSystemPerformanceTraceReported?.message
                        }
                        AchievementErrorBase.type.a() -> {
                            // The error code's rawValue and the details message each may be null
                            // inside the ErrorInfo.
                            val ngpErrorMetadata = error?.onAchievementErrorBase?.errorCode
                            moderationDecision =
                                GameAccessResult.Access.ErrorInfo(
                                    ngpErrorMetadata?.rawValue,
                                    error?.onAchievementErrorBase?.details?.message
                                )
                        }
                    }
                }

                MaturityLevel.type.a() -> {
                    val moderatedUser = ngpCheckAccess.onMaturityLevel!!
                    var warning: ModerationMessage? = null
                    val moderationAction = moderatedUser.moderation?.action
                    // A ban takes precedence over a suspension, a suspension over a warning.
                    if (moderationAction?.ban != null) {
                        warning = ModerationMessage.Ban()
                    } else if (moderationAction?.suspension != null) {
                        val untilTimestamp = moderationAction.suspension.until
                        // Only a String value is parsed. A null or non-String until yields
                        // Suspend(null), with no end date.
                        val untilDate = (untilTimestamp as? String)
                            ?.let { Date(TimestampParser.parseMillis(it)) }
                        warning = ModerationMessage.Suspend(untilDate)
                    } else if (moderationAction?.warning != null) {
                        warning = ModerationMessage.Warning(moderationAction.warning.message)
                    }

                    // The user id is read without a null check, and reason may be null when no
                    // reason message is present.
                    val userId = moderatedUser.user.id
                    val reason = moderatedUser.reason?.message
                    userStatus =
                        GameAccessResult.Access.ModeratedUser(
                            userId,
                            reason,
                            warning
                        )
                }
                else -> {
                    // Unrecognized access type.
                    status = CompositeMetrics.Utilities
                }
            }

            // Unrecognized typenames still produce an Access, with status set to
            // CompositeMetrics.Utilities and every other field except eventsQid left null.
            return GameAccessResult.Access(
                status,
                eventsQid,
                statusCode,
                message,
                moderationDecision,
                userStatus,
                graceTimeout
            )
        }
    }
}
