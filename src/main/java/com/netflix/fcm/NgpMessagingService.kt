/*
 * Receives Firebase messaging callbacks. New tokens are stored and passed on for registration once
 * onboarding has set the notifications client. Each incoming message is posted as a notification.
 * The handler converts the message data to JSON once and reuses it for the received, presented and
 * dismissed events, so all three carry the same payload. The dismiss receiver reads that payload
 * back from the delete intent's extra.
 */
package com.netflix.fcm

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.netflix.games.Outcome
import com.netflix.games.TypedResult
import com.netflix.games.messaging.handler.NotificationHandler
import com.netflix.games.messaging.handler.NotificationHandler.ShowResult
import com.netflix.games.messaging.notifications.NotificationEvent
import com.netflix.games.messaging.notifications.NotificationsApi
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.R
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.json.JSONObject

/**
 * The app's Firebase messaging service: keeps each new token, and shows each push message that
 * arrives as a notification, logging that it was received and presented.
 */
class NgpMessagingService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        Log.d(TAG, "onNewToken")
        // The token is saved even before onboarding starts; it is registered with the server only
        // when the notifications client exists.
        FcmTokenStore.save(token)
        MessagingOnboarding.notifications?.registerNotificationToken(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // A message without an ID gets a random one. That ID becomes the notification's tag and,
        // hashed, its pending intents' request code.
        val requestId = message.messageId ?: UUID.randomUUID().toString()
        val handler = PushNotificationHandler(this, message.data, MessagingOnboarding.notifications)
        handler.handle(NotificationEvent.RECEIVED, requestId)
        // Blocks until show finishes, so the notification is posted or refused before this method
        // returns.
        val shown = runBlocking { handler.show(requestId) }
        Log.d(TAG, "Push $requestId shown: $shown")
    }

    companion object {
        private const val TAG = "nf_NgpMessagingService"
    }
}

/**
 * Shows one push message (its "title" and "body") in the app's push channel, tagged with its
 * request ID, and logs its events through the notifications client. Dismissing it from the shade
 * reaches [NotificationDismissActionReceiver].
 */
internal class PushNotificationHandler(
    private val context: Context,
    private val data: Map<String, String>,
    private val notifications: NotificationsApi?,
) : NotificationHandler {
    private val jsonData = JSONObject(data).toString()

    /**
     * Returns null when onboarding has not set a client; the request ID plays no part in the
     * event.
     */
    override fun handle(event: NotificationEvent, requestId: String): Any? =
        notifications?.handleNotificationEvent(event, jsonData)

    override suspend fun show(requestId: String): TypedResult<Unit, ShowResult> = try {
        val manager = NotificationManagerCompat.from(context)
        // When the app's notifications are off, nothing is posted and no PRESENTED event is
        // logged.
        if (!manager.areNotificationsEnabled()) {
            Outcome.Failure(ShowResult.Unchanged)
        } else {
            // The channel is created before each post, since a notification on Android 8 and later
            // needs one.
            manager.createNotificationChannel(
                NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                    .setName(context.getString(R.string.push_channel_name))
                    .build()
            )
            val dismissed = Intent(context, NotificationDismissActionReceiver::class.java)
                .putExtra(NotificationDismissActionReceiver.EXTRA_DATA, jsonData)
            // Without a launch intent for the package, the notification has no content intent.
            val notification = NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_logo_n)
                .setContentTitle(data["title"])
                .setContentText(data["body"])
                .setAutoCancel(true)
                .setContentIntent(
                    context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
                        // Request codes from the request ID's hash keep each message's pending
                        // intents, and the dismiss extras they carry, from matching an earlier
                        // message's.
                        PendingIntent.getActivity(context, requestId.hashCode(), it, PendingIntent.FLAG_IMMUTABLE)
                    }
                )
                .setDeleteIntent(PendingIntent.getBroadcast(context, requestId.hashCode(), dismissed, PendingIntent.FLAG_IMMUTABLE))
                .build()
            // Notifications are told apart by tag under a fixed ID. A new request ID adds another
            // notification, while a repeated one replaces the earlier notification.
            manager.notify(requestId, NOTIFICATION_ID, notification)
            handle(NotificationEvent.PRESENTED, requestId)
            Outcome.Success(Unit)
        }
    } catch (e: SecurityException) {
        // A SecurityException from posting becomes a System failure instead of escaping the
        // service.
        Outcome.Failure(ShowResult.System(e))
    }

    override suspend fun dismiss(requestId: String): TypedResult<Unit, ShowResult> {
        // Cancels the notification that show posted under the same tag and ID.
        NotificationManagerCompat.from(context).cancel(requestId, NOTIFICATION_ID)
        return Outcome.Success(Unit)
    }

    companion object {
        const val CHANNEL_ID = "nf_push"
        private const val NOTIFICATION_ID = 1
    }
}

/** Logs that the player dismissed a push notification. */
class NotificationDismissActionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // With no data extra it logs an empty JSON object; before onboarding starts, nothing is
        // logged.
        MessagingOnboarding.notifications?.handleNotificationEvent(
            NotificationEvent.DISMISSED,
            intent.getStringExtra(EXTRA_DATA) ?: "{}",
        )
    }

    companion object {
        const val EXTRA_DATA = "nf_push_data"
    }
}
