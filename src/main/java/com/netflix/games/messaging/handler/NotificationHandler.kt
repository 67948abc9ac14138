package com.netflix.games.messaging.handler

import com.netflix.games.TypedResult
import com.netflix.games.messaging.notifications.NotificationEvent

/**
 * Handles notification events.
 */
interface NotificationHandler {

    /**
     * Failures returned by [show] and [dismiss].
     */
    sealed interface ShowResult {
        // Singleton with a fixed hash code and string form.
        object Unchanged : ShowResult {
            /**
             * Type check rather than identity, so every Unchanged instance compares equal.
             */
            override fun equals(other: Any?): Boolean = other is Unchanged

            /**
             * Constant hash keeps hashCode consistent with equals, since all instances are equal.
             */
            override fun hashCode(): Int = -7224320

            override fun toString(): String = "diff"
        }
        data class Network(
            val statusCode: Int, val message: String?
        ) : ShowResult
        data class System(val throwable: Throwable) : ShowResult
    }

    sealed interface DismissFailure {
        data class System(@JvmField val throwable: Throwable) : DismissFailure
    }

    /**
     * Handles a notification event.
     *
     * @param event the notification event
     * @param requestId id of the request
     */
    fun handle(event: NotificationEvent, requestId: String): Any?

    /**
     * Shows the notification.
     * @param requestId id of the request
     */
    suspend fun show(requestId: String): TypedResult<Unit, ShowResult>

    /**
     * Dismisses the notification.
     * @param requestId id of the request
     */
    suspend fun dismiss(requestId: String): TypedResult<Unit, ShowResult>
}
