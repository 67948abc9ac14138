/*
 * Connects push-notification registration, revocation and event reporting to a platform user agent
 * and an event logger. Registration and revocation each open a logger session and get a GraphQL
 * client through the cached user agent. They then hand the token to a callback-based push task and
 * turn its callback into a suspended result bounded by a timeout. The session is closed with an
 * ended event that records the outcome. Event reporting is synchronous and maps each notification
 * event kind to one logged event built from the JSON data, with failures returned as Outcome
 * values rather than thrown.
 */
package com.netflix.games.messaging.notifications

import android.content.Context
import com.netflix.cl.model.PushNotificationsRegistrationType
import com.netflix.cl.model.event.discrete.LocalNotificationScheduled
import com.netflix.cl.model.event.discrete.PushNotificationAcknowledged
import com.netflix.cl.model.event.discrete.PushNotificationDismissed
import com.netflix.cl.model.event.discrete.PushNotificationPresented
import com.netflix.cl.model.event.discrete.PushNotificationReceived
import com.netflix.cl.model.event.session.RegisterForPushNotificationsEnded
import com.netflix.cl.model.event.session.action.RegisterForPushNotifications
import com.netflix.games.Outcome
import com.netflix.games.Timeouts
import com.netflix.games.cl.ClLogger
import com.netflix.games.logging.Loggable
import com.netflix.games.logging.MetricSink
import com.netflix.games.messaging.api.MessagingClient
import com.netflix.games.messaging.api.NotificationsService
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.push.PushRegister
import com.netflix.mediaclient.service.push.PushRevoke
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.NoConnectionError
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.msl.io.values as LocalNotificationPayload
import com.netflix.nfgsdk.internal.e.PushTrackingInfo
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The constructor is private, so instances come from create, which fixes isTest to false and keeps
 * the defaults for tag, messaging client and timeout. The same messagingClient instance is passed
 * to the register task and read again for the ended-event fields.
 */
internal class NotificationsServiceImpl private constructor(
    private val context: Context,
    private val clLogger: ClLogger,
    override val metricSink: MetricSink,
    override val tag: String = "NotificationsServiceImpl",
    private val isTest: Boolean,
    private val messagingClient: MessagingClient =
        MessagingClientImpl(
            context,
            metricSink,
        ),
    private val timeoutMillis: Long = Timeouts.defaultMillis(),
) : Loggable,
    NotificationsService {
    companion object {
        /**
         * Production entry point; the timeout defaults to Timeouts.defaultMillis() at
         * construction.
         */
        fun create(context: Context, logger: ClLogger, metricSink: MetricSink): NotificationsServiceImpl =
            NotificationsServiceImpl(context, logger, metricSink, isTest = false)
    }

    /**
     * Cached after the first successful wait so later calls skip waiting. Until then it stays
     * null, and the ended events report the user as not logged in.
     */
    private var userAgent: UserAgent? = null

    /**
     * Returns Success only after the revoke task reports success. A missing user agent becomes
     * ExceptionFailure, and a task failure becomes StatusFailure carrying the status code value
     * and message.
     */
    private suspend fun revokeMessagingToken(notificationToken: String): Outcome<Unit, NotificationsService.RegistrationError> {
        log("revokeMessagingToken(notificationToken=$notificationToken)")

        // Any throwable from getting the client, including the explicit RuntimeException when no
        // agent is available, is wrapped instead of escaping to the caller.
        val graphQLClient = try {
            waitForUserAgentAgent()
        } catch (throwable: Throwable) {
            return Outcome.Failure(NotificationsService.RegistrationError.ExceptionFailure(throwable))
        }
        // Suspends until one of the two callbacks runs or the wait is cancelled. Each callback
        // resumes exactly once, because a second resume on the same continuation throws
        // IllegalStateException.
        return suspendCancellableCoroutine<Outcome<Unit, NotificationsService.RegistrationError>> { continuation ->
            PushRevoke(notificationToken, graphQLClient, object : PushRevoke.Callback {
                override fun onSuccess() {
                    log("onRevokePushConsentSuccessful")
                    continuation.resume(Outcome.Success(Unit))
                }

                override fun onFailure(status: Status) {
                    log("onRevokePushConsentFailure $status")
                    continuation.resume(
                        Outcome.Failure(
                            NotificationsService.RegistrationError.StatusFailure(
                                status.statusCode.value,
                                status.message,
                            ),
                        ),
                    )
                }
            }).revoke()
        }
    }

    /**
     * Mirrors revokeMessagingToken but drives a register task, which also receives the context and
     * messagingClient.
     */
    private suspend fun registerMessagingToken(token: String): Outcome<Unit, NotificationsService.RegistrationError> {
        log("registerMessagingToken(notificationToken=$token)")

        val graphQLClient = try {
            waitForUserAgentAgent()
        } catch (throwable: Throwable) {
            return Outcome.Failure(NotificationsService.RegistrationError.ExceptionFailure(throwable))
        }
        // Same pattern as revocation: the suspension ends when the task reports success or
        // failure through its callback, or when the wait is cancelled.
        return suspendCancellableCoroutine<Outcome<Unit, NotificationsService.RegistrationError>> { continuation ->
            PushRegister(token, context, graphQLClient, messagingClient, object : PushRegister.Callback {
                override fun onSuccess() {
                    log("onRegisterPushDeviceTokenSuccessful")
                    continuation.resume(Outcome.Success(Unit))
                }

                override fun onFailure(status: Status) {
                    log("onRegisterPushDeviceTokenFailure $status")
                    continuation.resume(
                        Outcome.Failure(
                            NotificationsService.RegistrationError.StatusFailure(
                                status.statusCode.value,
                                status.message,
                            ),
                        ),
                    )
                }
            }).register()
        }
    }

    /**
     * Not suspending; every enum branch logs exactly one event. Any throwable raised while
     * building the payloads or logging is returned as EventError.Failed, so a jsonData string the
     * constructors reject does not reach the caller as an exception.
     */
    override fun notifyMessagingEvent(
        notificationEvent: NotificationEvent,
        jsonData: String,
    ): Outcome<Unit, NotificationsService.EventError> {
        log("notifyMessagingEvent(notificationEvent=$notificationEvent, jsonData=$jsonData)")
        return try {
            val applicationIdentifier = NoConnectionError.AuthFailureError()
            // Built before the branch, so every event kind, including SCHEDULED, needs jsonData to
            // be accepted by this constructor.
            val payload = PushTrackingInfo(jsonData)

            when (notificationEvent) {
                NotificationEvent.RECEIVED -> {
                    clLogger.logEvent(
                        PushNotificationReceived(
                            0L,
                            applicationIdentifier,
                            payload,
                        ),
                    )
                }

                NotificationEvent.PRESENTED -> clLogger.logEvent(
                    PushNotificationPresented(
                        applicationIdentifier,
                        payload,
                    ),
                )

                NotificationEvent.ACKNOWLEDGED -> clLogger.logEvent(
                    PushNotificationAcknowledged(
                        applicationIdentifier,
                        payload,
                    ),
                )

                NotificationEvent.DISMISSED -> clLogger.logEvent(
                    PushNotificationDismissed(
                        applicationIdentifier,
                        payload,
                    ),
                )

                NotificationEvent.IGNORED -> clLogger.logEvent(
                    PushNotificationDismissed(
                        applicationIdentifier,
                        payload,
                    ),
                )

                // SCHEDULED passes jsonData to the aliased type as well and takes two of the
                // LocalNotificationScheduled arguments from that object, while the tracking
                // payload is still passed alongside them.
                NotificationEvent.SCHEDULED -> LocalNotificationPayload(jsonData).let {
                    clLogger.logEvent(
                        LocalNotificationScheduled(
                            it.NetworkError(),
                            it.values(),
                            applicationIdentifier,
                            payload,
                        ),
                    )
                }
            }

            // Reached only when the chosen branch logged without throwing.
            Outcome.Success(Unit)
        } catch (throwable: Throwable) {
            Outcome.Failure(
                NotificationsService.EventError.Failed(
                    throwable,
                ),
            )
        }
    }

    override suspend fun registerForPushNotifications(notificationToken: String): Outcome<Unit, NotificationsService.RegistrationError> {
        // Order matters: the session starts before any waiting and ends after the result is known,
        // and the same action object goes into the ended event so start and end are paired.
        val action = RegisterForPushNotifications(null, null, null, null)
        // The timeout that follows covers both waiting for the user agent and waiting for the
        // callback. For example, with timeoutMillis of 5000 and no callback, the block is
        // cancelled after 5000 ms and the null result becomes RegistrationError.Timeout.
        clLogger.startSession(action)
        // A registration that does not finish within the timeout is reported as a timeout error.
        val result = withTimeoutOrNull(timeoutMillis) { registerMessagingToken(notificationToken) }
            ?: Outcome.Failure(NotificationsService.RegistrationError.Timeout)

        // userAgent is read after the attempt, so it reflects an agent fetched during this call.
        // The result status is derived from the same Outcome that is returned to the caller.
        val event = RegisterForPushNotificationsEnded(
            action,
            false,
            notificationToken,
            RegistrationEvents.settingsStatus(messagingClient),
            userAgent?.isUserLoggedIn ?: false,
            PushNotificationsRegistrationType.register,
            messagingClient.isEnabled(),
            isTest,
            RegistrationEvents.resultStatus(result),
        )

        clLogger.endSession(event)
        return result
    }

    /**
     * Returns the client of the cached agent, or waits for the platform to supply one and caches
     * it. A null from the wait is left in the field, so the next call waits again, and it surfaces
     * as a RuntimeException that callers wrap as ExceptionFailure.
     */
    private suspend fun waitForUserAgentAgent(): GraphQLClient {
        if (userAgent != null) {
            return userAgent!!.graphQLClient()
        }
        userAgent = NetflixPlatformProvider.waitForAgent(UserAgent::class.java)
        if (userAgent == null) {
            throw RuntimeException("UserAgent failed to initialize.")
        }
        return userAgent!!.graphQLClient()
    }

    /**
     * Same flow as registerForPushNotifications, differing in the revoke task and the revoke
     * registration type recorded in the ended event. It starts a session with the same action type
     * as registration.
     */
    override suspend fun revokePushNotifications(notificationToken: String): Outcome<Unit, NotificationsService.RegistrationError> {
        val action = RegisterForPushNotifications(null, null, null, null)
        clLogger.startSession(action)
        // A revocation that does not finish within the timeout is reported as a timeout error.
        val result = withTimeoutOrNull(timeoutMillis) { revokeMessagingToken(notificationToken) }
            ?: Outcome.Failure(NotificationsService.RegistrationError.Timeout)

        val event = RegisterForPushNotificationsEnded(
            action,
            false,
            notificationToken,
            RegistrationEvents.settingsStatus(messagingClient),
            userAgent?.isUserLoggedIn ?: false,
            PushNotificationsRegistrationType.revoke,
            messagingClient.isEnabled(),
            isTest,
            RegistrationEvents.resultStatus(result),
        )

        // Closing the session before returning keeps start and end paired on every path, including
        // timeout and failures.
        clLogger.endSession(event)
        return result
    }
}
