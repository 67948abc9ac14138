/*
 * Starts the achievement notifications, then, once a user agent is set and social is on, adds one
 * SocialUpdateNotification to them. After AchievementNotifications.add accepts it, later calls add
 * no more. That notification turns the social database's list of pending updates for the current
 * player into show requests. For each showing it picks an update not already on screen, marks it
 * notified once it is on screen, and ends the showing on a tap or after four seconds. The showing
 * and completions maps, keyed by showing id, link createView, onShown, onClick and awaitCompletion
 * for the same showing.
 */
package com.netflix.nfgsdk.internal.sdknotification.controller

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.netflix.games.progression.achievements.notification.AchievementNotifications
import com.netflix.games.social.SocialUtils
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.notification.SocialNotification
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.sdknotification.api.GameMenuButtonInfoProvider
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
 * The SDK's in-game notifications, which GameFeaturesAgent starts when they are enabled: the
 * player's achievement unlocks and, while social is on, the friend requests received and the new
 * friendships, shown while the games menu button's welcome message is not.
 */
class SdkNotificationController(context: Context) {
    private val appContext: Context = context.applicationContext
    @Volatile
    private var socialEnabled = false
    @Volatile
    private var userAgent: UserAgent? = null
    /**
     * Read and written only inside the synchronized onSocialFeatureEnabled, so that method's lock
     * guards it.
     */
    private var socialShown = false

    fun initialize(userAgent: UserAgent, infoProvider: GameMenuButtonInfoProvider, socialEnabled: Boolean) {
        this.userAgent = userAgent
        // Achievements start whatever the social flag is; started is only logged.
        val started = AchievementNotifications.start(appContext, infoProvider)
        Log.d("nf_sdkNotifications", "initialize: achievements ${if (started) "shown" else "not started"}, social $socialEnabled")
        // The user agent is set first, because onSocialFeatureEnabled returns early while it is
        // null.
        onSocialFeatureEnabled("initialize", socialEnabled)
    }

    @Synchronized
    fun onSocialFeatureEnabled(reason: String, socialEnabled: Boolean) {
        Log.d("nf_sdkNotifications", "$reason: social $socialEnabled")
        // The flag is stored even on the early returns below, because the added notification reads
        // it through the lambda: turning social off stops later show requests.
        this.socialEnabled = socialEnabled
        val userAgent = userAgent ?: return
        if (!socialEnabled || socialShown) return
        // Returning here leaves socialShown false, so a later call can try again.
        val features = NetflixPlatformProvider.netflixPlatformProperty?.AuthFailureError()?.getAgentByName("GameFeaturesAgent") as? GameFeaturesAgent ?: return
        socialShown = AchievementNotifications.add(SocialUpdateNotification(features.socialCollector.socialDatabaseManager, userAgent) { this.socialEnabled })
    }
}

/**
 * A friend request received or a new friendship that the player has not been told of: each is
 * shown once, and is NOTIFIED once shown; a tap opens the social screen.
 */
private class SocialUpdateNotification(
    private val social: SocialDatabaseManager,
    private val userAgent: UserAgent,
    private val enabled: () -> Boolean,
) : SdkNotification {
    private val scope = CoroutineScope(Dispatchers.IO)
    @Volatile
    private var pending: List<SocialNotification> = emptyList()
    private val showing = ConcurrentHashMap<String, SocialNotification>()
    private val completions = ConcurrentHashMap<String, CompletableDeferred<Unit>>()

    override fun triggers(): Flow<Unit> {
        // With no current player the flow is empty and nothing is ever shown.
        val profileUcid = userAgent.currentPlayerId ?: return emptyFlow()
        // onEach runs before filter, so pending keeps the latest list even when it is empty or
        // social is off, and createView then finds nothing to show.
        return social.dao.getNotificationsFlow(profileUcid)
            .onEach { pending = it }
            .filter { it.isNotEmpty() && enabled() }
            .map { }
    }

    override fun createView(context: Context, notificationId: String): View? {
        // Takes the first pending update whose ucid no other showing holds. For example, with
        // pending [A, B] and A on screen, B is chosen; with both on screen, the result is null.
        val update = pending.firstOrNull { new -> showing.values.none { it.ucid == new.ucid } } ?: return null
        showing[notificationId] = update
        // Created here so that onClick can complete it and awaitCompletion can wait on it for this
        // same id.
        completions[notificationId] = CompletableDeferred()
        val text = if (update.relationship == SocialRelationship.CONNECTED) R.string.sdk_notification_new_friend else R.string.sdk_notification_friend_request
        return LayoutInflater.from(context).inflate(R.layout.social_notification, null).apply {
            // A null handle is shown as an empty string.
            findViewById<TextView>(R.id.social_notification_text)!!.text = context.getString(text, update.handle ?: "")
        }
    }

    override fun onShown(notificationId: String) {
        val update = showing[notificationId] ?: return
        val profileUcid = userAgent.currentPlayerId ?: return
        // The database is marked off the main thread, for the profile read at the time of showing.
        scope.launch { social.dao.onNotified(profileUcid, listOf(update), null) { 0 } }
    }

    override fun onClick(activity: Activity, notificationId: String) {
        SocialUtils.openSocialScreen(activity)
        // Completing it lets awaitCompletion return before the timeout.
        completions[notificationId]?.complete(Unit)
    }

    override suspend fun awaitCompletion(notificationId: String) {
        try {
            // After DURATION_MILLIS (4000 ms) this yields null instead of throwing. If createView
            // made no deferred for the id, it returns at once.
            withTimeoutOrNull(DURATION_MILLIS) { completions[notificationId]?.await() }
        } finally {
            // The finally block clears both maps even on cancellation, so a still-pending update
            // can be picked by a later createView.
            completions.remove(notificationId)
            showing.remove(notificationId)
        }
    }

    private companion object {
        const val DURATION_MILLIS = 4000L
    }
}
