/*
 * Turns each messaging callback into an analytics event and logs it, holding the event back while
 * platform.JSONException() is false. handleMessagingEvent wraps the JSON in a PushTrackingInfo and
 * picks the event class by type. It then either logs the event at once, or adds it to
 * pendingEvents, registers platformReadyObserver through platform.AuthFailureError and calls
 * platform.NetworkError(). The observer's onUserAgent takes everything out of the shared
 * pendingEvents list under its lock and logs it, so each queued event is logged once.
 */
package com.netflix.nfgsdk.internal.e

import com.netflix.android.api.msg.NetflixMessaging
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.event.discrete.DiscreteEventTracked
import com.netflix.cl.model.event.discrete.LocalNotificationScheduled
import com.netflix.cl.model.event.discrete.PushNotificationAcknowledged
import com.netflix.cl.model.event.discrete.PushNotificationDismissed
import com.netflix.cl.model.event.discrete.PushNotificationPresented
import com.netflix.cl.model.event.discrete.PushNotificationReceived
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.AgentStatusListener
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.NoConnectionError
import com.netflix.msl.io.values

internal class PushEventTracker(private val platform: NetflixPlatform) {
    // Events received before the platform is ready; logged once it has initialized.
    private val pendingEvents = ArrayList<DiscreteEventTracked>()
    fun handleMessagingEvent(eventType: NetflixMessaging.MessagingEventType, jsonData: String) {
        NoConnectionError.AuthFailureError().let { eventMarker ->
            val trackingInfo = PushTrackingInfo(jsonData)
            // The when is an expression over the enum, so every MessagingEventType yields exactly
            // one event. PushNotificationIgnored is recorded with the same
            // PushNotificationDismissed class as an explicit dismissal.
            val discreteEvent: DiscreteEventTracked = when (eventType) {
                NetflixMessaging.MessagingEventType.PushNotificationReceived ->
                    PushNotificationReceived(0L, eventMarker, trackingInfo)
                NetflixMessaging.MessagingEventType.PushNotificationPresented ->
                    PushNotificationPresented(eventMarker, trackingInfo)
                NetflixMessaging.MessagingEventType.PushNotificationAcknowledged ->
                    PushNotificationAcknowledged(eventMarker, trackingInfo)
                NetflixMessaging.MessagingEventType.PushNotificationDismissed ->
                    PushNotificationDismissed(eventMarker, trackingInfo)
                NetflixMessaging.MessagingEventType.PushNotificationIgnored ->
                    PushNotificationDismissed(eventMarker, trackingInfo)
                NetflixMessaging.MessagingEventType.LocalNotificationScheduled -> {
                    // Only the scheduled type reads extra fields, taken from values(jsonData),
                    // besides the shared tracking info.
                    val scheduledInfo = values(jsonData)
                    LocalNotificationScheduled(
                        scheduledInfo.NetworkError(),
                        scheduledInfo.values(),
                        eventMarker,
                        trackingInfo
                    )
                }
            }
            // When platform.JSONException() is true, the event is logged directly and the method
            // returns, so nothing is queued and no listener is registered.
            discreteEvent.let { discreteEvent ->
                if (this.platform.JSONException()) {
                    Logger.logEvent(discreteEvent)
                    return
                }
                synchronized(this.pendingEvents) {
                    this.pendingEvents.add(discreteEvent)
                }
                // Each read of platformReadyObserver builds a new listener, so every queued event
                // registers one more. Whichever fires first drains the whole list, and later ones
                // log only events added after that.
                var retryOnPlatformReady = platformReadyObserver
                this.platform.AuthFailureError(retryOnPlatformReady)
                this.platform.NetworkError()
            }
        }
    }

    private val platformReadyObserver: AgentStatusListener
        get() = object : AgentStatusListener {
            // Status updates are ignored; only onUserAgent flushes the queue.
            override fun onStatus(status: Status?) { }

            override fun onUserAgent(userAgent: UserAgent?) {
                val pendingEvents = ArrayList<DiscreteEvent>()
                // Copies and clears inside the lock, then logs outside it, so Logger.logEvent
                // never runs while the lock is held. Concurrent handleMessagingEvent calls wait
                // only for the copy.
                synchronized(this@PushEventTracker.pendingEvents) {
                    pendingEvents.addAll(this@PushEventTracker.pendingEvents)
                    this@PushEventTracker.pendingEvents.clear()
                }
                for (event in pendingEvents) {
                    Logger.logEvent(event)
                }
            }
        }
}
