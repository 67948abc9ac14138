/*
 * Answers both the messaging client's and the permission provider's questions from one Android
 * source, the app's notification setting, so permission counts as granted exactly when
 * notifications are enabled. The package name, app version name, OS release and device model feed
 * push registrations. RegistrationEvents turns the setting and a registration's outcome into the
 * strings that its logging event reports.
 */
package com.netflix.games.messaging.notifications

import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.netflix.games.logging.Loggable
import com.netflix.games.logging.MetricSink
import com.netflix.games.messaging.api.MessagingClient
import com.netflix.games.messaging.push.NotificationPermissionProvider
import com.netflix.mediaclient.util.CryptoUtils

/** The device's notification setting for this app, and what a push registration tells of the app and device. */
internal class MessagingClientImpl(
    private val context: Context,
    override val metricSink: MetricSink,
    override val tag: String = "MessagingClientImpl",
) : MessagingClient, NotificationPermissionProvider, Loggable {
    /**
     * Reads the app-level notification switch that the user can turn off in system settings.
     */
    override fun isEnabled(): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()

    /**
     * Uses the same check, so a user who blocks the app's notifications counts as not having
     * granted permission.
     */
    override fun isPermissionGranted(): Boolean = isEnabled()

    override fun appId(): String = context.packageName

    override fun appVersion(): String = CryptoUtils.getAppVersionName(context)

    override fun osVersion(): String = Build.VERSION.RELEASE

    override fun deviceModel(): String = Build.MODEL
}

/** The values a push registration's client-logging event reports. */
internal object RegistrationEvents {
    /**
     * Reads the setting afresh on each call.
     */
    fun settingsStatus(client: MessagingClient): String = if (client.isEnabled()) "authorized" else "denied"

    /**
     * Only Outcome.Success reports success; any other outcome, whatever its error type, reports
     * failure.
     */
    fun resultStatus(result: com.netflix.games.Outcome<Unit, *>): String =
        if (result is com.netflix.games.Outcome.Success) "success" else "failure"
}
