/*
 * Receives push-token, messaging-event and deep-link callbacks from the game SDK. The token is
 * always saved to preferences. It is sent at once only when platform.JSONException() is true;
 * otherwise it goes later, when the listener registered in init gets onUserAgent, and again on
 * each successful profile change. Sending needs a logged-in UserAgent and a values agent. It then
 * registers the device or revokes push consent, depending on whether the app's notifications are
 * enabled. Messaging events go to PushEventTracker, and deep links are added to the logging
 * context.
 */
package com.netflix.nfgsdk.internal.e

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.netflix.android.api.msg.NetflixMessaging
import com.netflix.cl.Logger
import com.netflix.cl.model.context.DeepLinkInput
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.AgentStatusListener
import com.netflix.mediaclient.service.msg.JSONException
import com.netflix.mediaclient.service.msg.NetworkError
import com.netflix.mediaclient.service.msl.values
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.Request.ResourceLocationType

internal class PushMessagingHandler(private val netflixSdk: ResourceLocationType) : NetflixMessaging {
    private val pushTag = "nf_push"
    private val platform: NetflixPlatform = netflixSdk.platform
    private val gameAppContext: GameAppContext = netflixSdk.appContext
    private val appContext: Context = gameAppContext.values()
    private val pushEventTracker = PushEventTracker(this.platform)
    /**
     * When the platform calls onUserAgent, this hooks profile changes and resends any saved token,
     * which covers tokens that arrived while platform.JSONException() was false.
     */
    private val listener: AgentStatusListener = object : AgentStatusListener {
        override fun onStatus(status: Status) {
        }

        override fun onUserAgent(userAgent: UserAgent) {
            Log.debug(pushTag, "NetflixPlatformListener onInitialized")
            registerProfileListener(userAgent)
            restoreStoredToken()
        }
    }

    init {
        this.netflixSdk.platform.AuthFailureError(this.listener)
    }

    override fun onPushToken(pushDeviceToken: String) {
        "onPushToken pushDeviceToken = $pushDeviceToken"
        // Saving first keeps the token for restoreStoredToken even when it is not sent now.
        PreferenceUtils.putString(appContext, ARG_NF_PUSH_TOKEN, pushDeviceToken)
        if (platform.JSONException()) {
            this.sendPushTokenIfLoggedIn(pushDeviceToken)
        }
    }

    private fun restoreStoredToken() {
        // A null default means no token was ever saved, and nothing is sent then.
        var pushToken = PreferenceUtils.getString(appContext, ARG_NF_PUSH_TOKEN, null)
        if (null != pushToken) {
            sendPushTokenIfLoggedIn(pushToken)
        }
    }

    private fun sendPushTokenIfLoggedIn(pushToken: String) {
        // Both agents are looked up on every call. With no UserAgent, no logged-in user or no
        // values agent, the token is not sent and no error is reported.
        val userAgent: UserAgent? = this.platform.AuthFailureError().getAgent(
            UserAgent::class.java
        )
        if (userAgent != null && userAgent.isUserLoggedIn) {
            val msl: values =
                this.platform.AuthFailureError().getAgent(values::class.java)
                    ?: return
            updatePushToken(pushToken, msl)
        }
    }

    // Registers the token when notifications are enabled, otherwise revokes push consent.
    private fun updatePushToken(pushToken: String, msl: values) {
        // Checked on every send, so turning notifications off makes the next send, for example
        // after a profile change, revoke instead of register.
        val notificationEnabled = NotificationManagerCompat.from(
            appContext
        ).areNotificationsEnabled()
        "notificationsEnabled=$notificationEnabled"
        if (notificationEnabled) {
            registerPushDevice(pushToken, msl)
        } else {
            revokePushConsent(pushToken, msl)
        }
    }

    private fun registerPushDevice(pushToken: String, msl: values) {
        // Success and failure are only logged; nothing is retried here, and the stored token is
        // left as it is.
        msl.values(NetworkError(pushToken, appContext, object :
            NetworkError.valueOf {
            override fun JSONException() {
                Log.debug(pushTag, "onRegisterPushDeviceTokenSuccessful")
            }

            override fun valueOf(res: Status) {
                Log.d(
                    pushTag,
                    "onRegisterPushDeviceTokenFailure %s",
                    res
                )
            }
        }))
    }

    private fun revokePushConsent(pushToken: String, msl: values) {
        // As with registration, the outcome only reaches the log.
        msl.values(JSONException(pushToken, appContext, object :
            JSONException.values {
            override fun values(res: Status) {
                Log.d(
                    pushTag,
                    "onRevokePushConsentFailure %s",
                    res
                )
            }

            override fun NetworkError() {
                Log.debug(pushTag, "onRevokePushConsentSuccessful")
            }
        }))
    }

    /**
     * Forwarded unchanged; PushEventTracker decides whether to log now or queue.
     */
    override fun onMessagingEvent(eventType: NetflixMessaging.MessagingEventType, jsonData: String) {
        pushEventTracker.handleMessagingEvent(
            eventType,
            jsonData
        )
    }

    override fun onDeeplinkReceived(deepLinkURL: String, processedByGame: Boolean) {
        if (!StringUtils.isEmpty(deepLinkURL)) {
            val fullDeeplinkBuilder = StringBuilder(deepLinkURL)
            if (deepLinkURL.contains("?")) {
                fullDeeplinkBuilder.append("&")
            } else {
                fullDeeplinkBuilder.append("?")
            }
            fullDeeplinkBuilder.append("processedByGame=").append(processedByGame)
            val fullDeeplink = fullDeeplinkBuilder.toString()
            val deepLinkInput : DeepLinkInput = DeepLinkInput(fullDeeplink, 1.0)
            deepLinkInput.let { Logger.addContext(it) }
        }
    }

    /**
     * Only a successful profile change resends the saved token; login and logout do nothing. A
     * null userAgent registers no listener, and each onUserAgent call adds another listener.
     */
    private fun registerProfileListener(userAgent: UserAgent?) {
        val userStatusListener: UserStatusListener = object : UserStatusListener {
            override fun onProfileChange(success: Boolean) {
                if (success) {
                    Log.debug(pushTag, "UserStatusListener onProfileChange")
                    restoreStoredToken()
                }
            }

            override fun onLogout(logoutReason: UserAgent.LogoutReason?) {}

            override fun onLogin() {}
        }
        userAgent?.addListener(userStatusListener)
    }

    companion object {
        /**
         * Preference key written by onPushToken and read by restoreStoredToken.
         */
        private const val ARG_NF_PUSH_TOKEN = "nf_push_token"
    }
}
