/*
 * Feeds the SDK notification manager one popup for each achievement that is still NEW for the
 * current profile. triggers() watches the store and keeps the latest NEW list in pending.
 * createView takes the first pending entry that is not already on screen and registers it under
 * the notification id. onShown writes that entry back as NOTIFIED, and a click or the configured
 * duration ends awaitCompletion, which forgets the id. onShown and onClick only act on an id after
 * createView has registered it.
 */
package com.netflix.games.progression.achievements.notification

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.netflix.games.internal.Clock
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.AchievementState
import com.netflix.games.progression.achievements.settings.AchievementSettings
import com.netflix.games.progression.achievements.store.MetricsStore
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.sdknotification.model.SdkNotification
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The in-game notification of an achievement the player has just unlocked: each unlock that the
 * player has not been notified of (NEW) is shown once, oldest first, and is NOTIFIED once shown.
 * A tap opens [openAchievements].
 */
class AchievementUnlockNotification(
    private val store: MetricsStore,
    private val userAgent: UserAgent,
    private val settings: AchievementSettings,
    private val openAchievements: (Activity) -> Unit,
) : SdkNotification {
    /**
     * Database writes from onShown run on this IO scope, so onShown does not wait for them.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Written by the triggers flow and read by createView on other threads, hence volatile.
     */
    @Volatile
    private var pending: List<AchievementEntry> = emptyList()
    /**
     * Maps a notification id to the entry it shows. createView uses it to skip entries already on
     * screen, and onShown uses it to know which row to mark.
     */
    private val showing = ConcurrentHashMap<String, AchievementEntry>()
    /**
     * Maps a notification id to the signal that a click has ended its display early.
     */
    private val completions = ConcurrentHashMap<String, CompletableDeferred<Unit>>()

    /**
     * The profile is read once, when triggers() is called. With no current profile, no popup is
     * ever triggered. An empty NEW list still updates pending but emits nothing.
     */
    override fun triggers(): Flow<Unit> {
        val profileGuid = userAgent.currentProfileGuid ?: return emptyFlow()
        return store.dao.observeByStatesOrderedByUnlockTimeAsc(profileGuid, listOf(AchievementState.NEW.value))
            .onEach { pending = it }
            .filter { it.isNotEmpty() }
            .map { }
    }

    override fun createView(context: Context, notificationId: String): View? {
        // Example: pending [A, B] with A already showing under another id gives B. If every
        // pending entry is on screen, there is no view and no popup.
        val entry = pending.firstOrNull { new -> showing.values.none { it.name == new.name } } ?: return null
        showing[notificationId] = entry
        completions[notificationId] = CompletableDeferred()
        return LayoutInflater.from(context).inflate(R.layout.achievement_unlocked_notification, null).apply {
            findViewById<TextView>(R.id.achievement_notification_name)!!.text = entry.title
        }
    }

    override fun onShown(notificationId: String) {
        // Only an id that createView registered is marked.
        val entry = showing[notificationId] ?: return
        scope.launch {
            // The stored row moves from NEW to NOTIFIED with the time from Clock.now(). That drops
            // it from the NEW query and from pending, so it is not picked again.
            store.dao.saveAll(entry.copy(state = AchievementState.NOTIFIED, notificationTimestamp = Clock.now()))
        }
    }

    override fun onClick(activity: Activity, notificationId: String) {
        openAchievements(activity)
        // Completing the deferred ends awaitCompletion before its timeout.
        completions[notificationId]?.complete(Unit)
    }

    /**
     * Returns on a click or after notificationDurationMillis (4000 by default), whichever comes
     * first. For an unknown id it returns at once.
     */
    override suspend fun awaitCompletion(notificationId: String) {
        try {
            withTimeoutOrNull(settings.notificationDurationMillis) { completions[notificationId]?.await() }
        } finally {
            // Runs even if the wait is cancelled, so neither map keeps entries for finished
            // popups.
            completions.remove(notificationId)
            showing.remove(notificationId)
        }
    }
}
