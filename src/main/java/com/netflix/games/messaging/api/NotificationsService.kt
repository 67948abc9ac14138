/*
 * Declares the messaging contracts. MessagingClient adds the device's notification setting to the
 * app and device facts that a registration reports. NotificationsService gives the server calls
 * typed errors and satisfies RemoteApi by forwarding register, revoke and dispatch to its own
 * methods.
 */
package com.netflix.games.messaging.api

import com.netflix.games.Outcome
import com.netflix.games.messaging.impl.RemoteApi
import com.netflix.games.messaging.info.MessagingInfo
import com.netflix.games.messaging.notifications.NotificationEvent

/** The device's messaging: what a registration tells the server, and whether notifications are on. */
interface MessagingClient : MessagingInfo {
    fun isEnabled(): Boolean
}

/** Push registration with the server, and the client-logging events of the notifications. */
interface NotificationsService : RemoteApi {
    /**
     * A registration fails in one of three ways: a thrown exception, an unsuccessful status code
     * with an optional message, or a timeout.
     */
    sealed interface RegistrationError {
        data class ExceptionFailure(val throwable: Throwable) : RegistrationError
        data class StatusFailure(val statusCode: Int, val message: String?) : RegistrationError
        object Timeout : RegistrationError
    }

    sealed interface EventError {
        data class Failed(val throwable: Throwable) : EventError
    }

    suspend fun registerForPushNotifications(notificationToken: String): Outcome<Unit, RegistrationError>

    suspend fun revokePushNotifications(notificationToken: String): Outcome<Unit, RegistrationError>

    /**
     * Unlike the two registration calls, this one does not suspend.
     */
    fun notifyMessagingEvent(notificationEvent: NotificationEvent, jsonData: String): Outcome<Unit, EventError>

    /**
     * RemoteApi's callers see the error type only as a star projection. They learn success or
     * failure, but not which RegistrationError occurred.
     */
    override suspend fun register(token: String) = registerForPushNotifications(token)

    override suspend fun revoke(token: String) = revokePushNotifications(token)

    override suspend fun dispatch(event: NotificationEvent, jsonData: String) = notifyMessagingEvent(event, jsonData)
}
