package com.netflix.games.messaging.push

/** Takes each change of the push token, the notification permission and the sign-in state. */
interface PushTokenRegistrar {
    suspend fun register(token: String?, permission: Boolean, loggedIn: Boolean)
}

/** Whether the player lets this app show notifications. */
interface NotificationPermissionProvider {
    fun isPermissionGranted(): Boolean
}
