package com.netflix.games.messaging.impl

import com.netflix.games.Outcome
import com.netflix.games.messaging.notifications.NotificationEvent

/** The server side of the notifications client. */
interface RemoteApi {
    suspend fun register(token: String): Outcome<Unit, *>

    suspend fun revoke(token: String): Outcome<Unit, *>

    suspend fun dispatch(event: NotificationEvent, jsonData: String): Outcome<Unit, *>
}

/** Where the notifications client keeps the push token. */
interface TokenStore {
    fun save(token: String)

    fun token(): String?
}

/** Whether notifications may be shown. */
fun interface PermissionChecker {
    fun hasPermission(): Boolean
}
