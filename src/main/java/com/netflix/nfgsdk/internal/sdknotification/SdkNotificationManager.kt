/*
 * Queues SDK notifications and shows them one at a time as popups over the currently tracked
 * activity. Each addNotification call launches a trigger collector under triggerJobs, which pushes
 * the notification onto the deque on every emission and then signals queueSignal. Activity
 * lifecycle callbacks decide which activity is tracked. trackActivity starts a job that, on each
 * signal, drains the deque through showNotification on the main thread. clear undoes all of this:
 * it unregisters the callbacks, cancels the jobs and empties the queued state.
 */
package com.netflix.nfgsdk.internal.sdknotification

import android.app.Activity
import android.app.Application
import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppVisibility as ActivityProvider
import com.netflix.mediaclient.android.app.BaseActivityLifecycleCallbacks as SimpleActivityLifecycleCallbacks
import com.netflix.mediaclient.util.l10n.LocalizationUtils
import com.netflix.nfgsdk.internal.sdknotification.api.GameMenuButtonInfoProvider
import com.netflix.nfgsdk.internal.sdknotification.model.SdkNotification
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationPopup
import java.lang.ref.WeakReference
import java.util.Deque
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentLinkedDeque
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class SdkNotificationManager private constructor(
    private val context: Context,
    private val activityProvider: ActivityProvider,
    private val infoProvider: GameMenuButtonInfoProvider,
    override val coroutineContext: CoroutineContext = Dispatchers.IO + CoroutineName("SdkNotificationManager"),
) : CoroutineScope {

    private var activityRef: WeakReference<Activity>? = null
    private var job: Job? = null
    private val triggerJobs = SupervisorJob()

    private val queue: Deque<SdkNotification> = ConcurrentLinkedDeque()
    /**
     * replay = 1 keeps the latest signal, so a signal emitted while no activity job is collecting
     * is still received once a new job starts collecting.
     */
    private val queueSignal = MutableSharedFlow<Unit>(replay = 1)
    private val pending = mutableListOf<SdkNotification>()
    private val mutex = Mutex()

    private val activityCallbacks = object : SimpleActivityLifecycleCallbacks() {
        override fun onActivityResumed(activity: Activity) {
            // Skipping here avoids restarting the job and its start delay for the activity already
            // being tracked.
            if (activityRef?.get() == activity) return // already tracking this activity
            trackActivity(activity, 1000)
        }

        override fun onActivityPaused(activity: Activity) {
            // Only pausing the tracked activity stops processing; queued notifications stay in the
            // deque until another activity is tracked.
            if (activityRef?.get() == activity) clearActivity()
        }
    }

    init {
        // An activity that is already showing at creation gets a 3000 ms start delay, against 1000
        // ms for one resumed later.
        activityProvider.currentActivity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { activity ->
            trackActivity(activity, 3000)
        }

        (context.applicationContext as Application).registerActivityLifecycleCallbacks(activityCallbacks)
    }

    fun clear() {
        (context.applicationContext as Application).unregisterActivityLifecycleCallbacks(activityCallbacks)
        activityRef = null
        job?.cancel()
        job = null
        triggerJobs.cancelChildren()
        queue.clear()
        queueSignal.resetReplayCache()
        // pending is guarded by a suspending Mutex, so it is cleared in a coroutine. That
        // coroutine runs on this scope rather than under triggerJobs, so the cancelChildren call
        // above does not cancel it.
        launch {
            mutex.withLock {
                pending.clear()
            }
        }
    }

    fun addNotification(notification: SdkNotification) {
        // As a SupervisorJob, triggerJobs keeps one failing trigger collector from cancelling the
        // others, and clear cancels all of them together.
        launch(triggerJobs) {
            mutex.withLock {
                pending.add(notification)
            }
            // Every emission re-queues the same notification, so one notification can be shown
            // more than once.
            notification.triggers().collect {
                queue.add(notification)
                queueSignal.emit(Unit)
            }
        }
    }

    private fun trackActivity(activity: Activity, delayTimeMs: Long) {
        // Clear existing references first
        activityRef = null
        job?.cancel()
        job = null

        // Set new reference
        activityRef = WeakReference(activity)

        job = launch {
            delay(delayTimeMs)

            // Process queued notifications whenever the queue is signalled
            queueSignal.collect {
                // Polls every 500 ms until the welcome message for this activity is gone.
                while (infoProvider.isWelcomeMessageShowing(activity)) {
                    delay(500)
                }
                while (queue.size > 0) {
                    // poll may still return null despite the size check, and continue then
                    // re-checks the size.
                    val notification = queue.poll() ?: continue
                    showNotification(notification)
                }
            }
        }

        // Signals at once, so notifications queued before this activity was tracked are drained
        // once the delay ends.
        queueSignal.tryEmit(Unit)
    }

    private fun clearActivity() {
        activityRef = null
        job?.cancel()
        job = null
    }

    private suspend fun showNotification(notification: SdkNotification) {
        // If the activity has been collected, the notification has already been polled and is
        // dropped.
        val activity = activityRef?.get() ?: return
        val notificationId = UUID.randomUUID().toString()
        withContext(Dispatchers.Main) {
            val notificationContext = LocalizationUtils.localizedContext(activity.applicationContext)
            // A null view exits the withContext block, so the cooldown delay below is skipped too.
            val customView = notification.createView(notificationContext, notificationId) ?: return@withContext
            val popupWindow = NotificationPopup(
                LocalizationUtils.localizedContext(activity),
                infoProvider,
            )
            var isActioned = false
            try {
                customView.setOnClickListener {
                    // Clearing the listener makes onClick fire at most once per popup.
                    it.setOnClickListener(null)
                    notification.onClick(activity, notificationId)
                }
                popupWindow.show(activity, customView) {
                    notification.onShown(notificationId)
                    isActioned = true
                }

                // The popup stays up until the notification reports completion for this id.
                notification.awaitCompletion(notificationId)

            } catch (e: CancellationException) {
                Log.d("TAG", "checkAndShowNotification: cancelled")
                // Put the notification back if it was never shown
                if (!isActioned) {
                    // offerFirst puts an unshown notification at the head of the deque, so it is
                    // shown first next time. A notification that was already shown is not
                    // re-queued.
                    queue.offerFirst(notification)
                }
            } finally {
                popupWindow.dismiss()
            }
            // Wait before the next notification may be shown
            delay(popupWindow.cooldownMillis())
        }
    }

    companion object {
        /** Whether the in-game notifications go through this manager (else the screens show achievement unlocks themselves). */
        fun isEnabled(): Boolean = SdkNotificationConfig.isEnabled()

        fun create(context: Context, activityProvider: ActivityProvider, infoProvider: GameMenuButtonInfoProvider) =
            SdkNotificationManager(context, activityProvider, infoProvider)
    }
}
