package com.netflix.fcm

import com.netflix.games.logging.Logger
import com.netflix.games.messaging.impl.NotificationRegisterer
import com.netflix.games.messaging.impl.NotificationsClientImpl
import com.netflix.games.messaging.notifications.MessagingClientImpl
import com.netflix.games.messaging.notifications.NotificationsApi
import com.netflix.games.messaging.notifications.NotificationsServiceImpl
import com.netflix.games.messaging.push.PushTokenRegistrar
import com.netflix.mediaclient.android.app.isInForegroundFlow
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListenerAdapter
import com.netflix.mediaclient.ui.NotificationPermissionStateManager

/**
 * Joins the push onboarding to the platform once Firebase has started: the agent's token,
 * permission (the device's notification setting, then the player's answers to the permission
 * request), foreground and sign-in flows reach the notifications client's registerer, which
 * registers the token with the server for a signed-in player, or revokes its consent without the
 * permission. The messaging service and the dismiss receiver log through that client.
 */
internal object MessagingOnboarding {
    @Volatile
    var notifications: NotificationsApi? = null
        private set

    fun start(agent: MessagingOnboardingAgent) {
        val user = agent.agentContext.getAgent(UserAgent::class.java) ?: return
        val context = agent.appContext
        val messagingClient = MessagingClientImpl(context, Logger.Default)
        val service = NotificationsServiceImpl.create(context, agent.logger, Logger.Default)
        val registerer = NotificationRegisterer(service, Logger.Default)
        notifications = NotificationsClientImpl(
            FcmTokenStore, registerer, service, messagingClient::isEnabled, true, lifecycleOf(user), Logger.Default,
        )
        agent.startListening(
            user,
            object : PushTokenRegistrar {
                // A failed token fetch gives no token to register or revoke.
                override suspend fun register(token: String?, permission: Boolean, loggedIn: Boolean) {
                    if (token != null) registerer.register(token, permission, loggedIn)
                }
            },
            messagingClient,
            agent.agentContext.appLifecycle.isInForegroundFlow(),
            NotificationPermissionStateManager.notificationPermissionFlow(),
        )
    }

    private fun lifecycleOf(user: UserAgent) = object : NotificationsClientImpl.Lifecycle {
        override fun observe(listener: NotificationsClientImpl.Lifecycle.Listener) {
            user.addListener(object : UserStatusListenerAdapter() {
                override fun onLogin() = listener.onLogin()

                override fun onLogout(reason: UserAgent.LogoutReason?) = listener.onLogout()
            })
        }
    }
}
