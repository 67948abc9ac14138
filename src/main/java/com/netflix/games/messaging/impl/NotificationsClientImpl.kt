/*
 * Forwards notification tokens and events to the remote API on its own coroutine scope, which runs
 * on Dispatchers.IO unless another context is passed. A login listener, registered at
 * construction, keeps the isLoggedIn flag that both registration paths read. On each login it
 * re-sends the stored token through NotificationRegisterer. Incoming tokens are saved to
 * TokenStore before registration, so a later login can replay them.
 */
package com.netflix.games.messaging.impl

import com.netflix.games.logging.Loggable
import com.netflix.games.logging.Logger
import com.netflix.games.messaging.notifications.NotificationEvent
import com.netflix.games.messaging.notifications.NotificationsApi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class NotificationsClientImpl
constructor(
    private val tokenStore: TokenStore,
    private val registerer: NotificationRegisterer,
    private val remote: RemoteApi,
    private val permission: PermissionChecker,
    private val autoOnboarding: Boolean,
    lifecycle: Lifecycle,
    override val logger: Logger,
    override val tag: String = "NotificationsClientImpl",
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
) : CoroutineScope, NotificationsApi,
    Loggable {
    // The listener writes this flag and launched coroutines read it, so a registration uses the
    // value current when its coroutine reaches register, not when it was launched.
    private var isLoggedIn = false

    init {
        lifecycle.observe(
            object : Lifecycle.Listener {
                override fun onLogin() {
                    isLoggedIn = true
                    // Register the stored token again once the user is logged in
                    launch {
                        val token = tokenStore.token()
                        // With no saved token, a login makes no remote call.
                        if (token != null) {
                            registerer.register(token, permission.hasPermission(), isLoggedIn)
                        }
                    }
                }

                override fun onLogout() {
                    isLoggedIn = false
                }
            },
        )
    }

    interface Lifecycle {
        fun observe(listener: Listener)

        interface Listener {
            fun onLogin()

            fun onLogout()
        }
    }

    override fun handleNotificationEvent(
        notificationEvent: NotificationEvent,
        jsonData: String,
    ) {
        log("handleNotificationEvent(notificationEvent=$notificationEvent, jsonData=$jsonData)")
        // The caller returns at once, and the remote dispatch and its logging run later on this
        // scope.
        launch {
            dispatchEvent(notificationEvent, jsonData)
        }
    }

    private suspend fun dispatchEvent(
        notificationEvent: NotificationEvent,
        jsonData: String,
    ) {
        log("doNotifyMessagingEvent(notificationEvent=$notificationEvent, jsonData=$jsonData)")
        val response = remote.dispatch(notificationEvent, jsonData)
        logResult(response)
    }

    override fun registerNotificationToken(notificationToken: String) {
        log("registerNotificationToken(notificationToken=$notificationToken)")
        // With auto onboarding on, the token is neither saved nor registered, so a later login has
        // nothing to replay.
        if (autoOnboarding) {
            log("Auto onboarding enabled, skipping token registration")
            return
        }
        launch {
            // Saving comes first, so a token received while logged out is kept even though
            // register skips the remote call, and onLogin registers it later.
            tokenStore.save(notificationToken)
            registerer.register(notificationToken, permission.hasPermission(), isLoggedIn)
        }
    }

    companion object
}
