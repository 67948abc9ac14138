/*
 * Serves achievement queries and sync to the UI and keeps local achievement data in step with the
 * signed-in profile. Each query method builds a fresh AchievementObserver or AchievementSyncer
 * from the shared DAO, profile tracker, settings and the user agent stored by initialize. Before
 * initialize runs, that user agent is null. initialize either refreshes at once when a profile is
 * selected, or waits for user status callbacks. refreshAndCheckToEnable then syncs and updates the
 * shared AchievementState. Once data exists, it sets up notifications, user listeners and a
 * network callback that runs the refresh again.
 */
package com.netflix.games.progression.achievements

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.netflix.games.NetflixGames
import com.netflix.games.config.GamesConfig
import com.netflix.games.internal.Clock
import com.netflix.games.progression.achievements.sync.AchievementObserver
import com.netflix.games.progression.achievements.sync.AchievementSyncer
import com.netflix.games.progression.achievements.sync.SyncCoordinator
import com.netflix.games.progression.achievements.settings.AchievementSettings
import com.netflix.games.progression.achievements.profile.ProfileTracker
import com.netflix.games.progression.achievements.profile.ProfileTrackerImpl
import com.netflix.games.progression.achievements.db.AchievementDao
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.uiInfra.api.AchievementQuery
import com.netflix.games.progression.achievements.uiInfra.api.AchievementUiAgent
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementState
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppVisibility
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.service.user.UserStatusListenerAdapter
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.sdknotification.SdkNotificationManager
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.CoroutineContext

/**
 * Also acts as its own CoroutineScope on the IO dispatcher, so every launch below runs off the
 * main thread and is tied to this context.
 */
class AchievementUiAgentImpl(
    private val appContext: Context,
    private val gamesConfig: GamesConfig,
    private val settings: AchievementSettings = AchievementSettings(),
    override val coroutineContext: CoroutineContext = Dispatchers.IO + CoroutineName("AchievementUiAgentImpl")
) : AchievementUiAgent, CoroutineScope {
    /**
     * One DAO is shared by every observer, syncer and cleanup step, so they all read and write the
     * same cache.
     */
    val achievementDao = AchievementDao(appContext)
    val profileTracker: ProfileTracker = ProfileTrackerImpl(settings)
    /**
     * Shared flag set read by the refresh, the network callback and the profile-change listener to
     * decide whether to refresh.
     */
    private val achievementState = AchievementState()

    /**
     * The profile guid is read at call time, so a flow created before a profile switch keeps the
     * guid it started with.
     */
    override fun observeAchievements(query: AchievementQuery): Flow<List<AchievementEntry>> {
        return AchievementObserver(achievementDao, profileTracker, currentUserAgent?.currentProfileGuid, gamesConfig).observe(query)
    }

    override suspend fun acknowledgeAchievements(ids: List<String>) {
        // The current session id from AppConfig is passed with the ids so the acknowledgement is
        // tied to this session.
        AchievementSyncer(currentUserAgent, achievementDao, profileTracker, settings, gamesConfig).acknowledge(ids, AppConfig.sessionInfo.sessionId())
    }

    override fun achievements(): Flow<List<AchievementEntry>> {
        return AchievementSyncer(currentUserAgent, achievementDao, profileTracker, settings, gamesConfig).achievements()
    }

    override suspend fun loadAchievements(): List<AchievementEntry> {
        return AchievementSyncer(currentUserAgent, achievementDao, profileTracker, settings, gamesConfig).load()
    }

    override fun achievementCount(): Flow<AchievementCount> {
        return AchievementObserver(achievementDao, profileTracker, currentUserAgent?.currentProfileGuid, gamesConfig).achievementCount()
    }

    /**
     * These fields are set once and then checked for null, so each listener or callback is
     * registered at most once for this instance.
     */
    private var userStatusListener: UserStatusListener? = null
    private var currentUserAgent: UserAgent? = null
    private var activityListener: AppVisibility.ActivityAvailabilityListener? = null
    private var notificationsSetUp = false
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    /**
     * Starts at construction and is reset when the network callback is created, then moved forward
     * only when a refresh is actually launched.
     */
    private var lastNetworkCheck = Clock.now()
    /**
     * Minimum gap between network-triggered refreshes, compared against differences of Clock.now()
     * values.
     */
    private val networkThrottle = 20 * 1000

    fun initialize(userAgent: UserAgent) {
        currentUserAgent = userAgent
        // Publishes this instance globally before any refresh, so SDK code can reach the
        // achievement API right away.
        NetflixGames.getInstance().achievementApi = this
        profileTracker.update(userAgent.isInitialized)

        // With a logged-in user and a selected profile, the refresh runs now. Otherwise it is left
        // to the onLogin or onProfileChange callbacks.
        if (userAgent.isUserLoggedIn && userAgent.currentProfileGuid != null) {
            launch {
                refreshAndCheckToEnable(userAgent)
            }
        } else {
            registerForUserStateChanges(userAgent)
        }

        Log.d("nf_achievementUiAgent", "doInit done, areAchievementsPresent: ${achievementState.isPresent()}")
    }

    fun hasAchievements() = achievementState.isPresent()

    /**
     * Refreshes the achievement state, syncs pending events and sets up notifications
     * once achievements are present.
     */
    private suspend fun refreshAndCheckToEnable(userAgent: UserAgent) {
        if (achievementDao.refreshCache()) {
            achievementState.markPresent()
        }

        Log.d("nf_achievementUiAgent", "refreshAndCheckToEnable: trySendEventsInBackground  profile: ${userAgent.currentProfileGuid} ")
        SyncCoordinator.sync(userAgent.currentProfileGuid, achievementDao, profileTracker, settings, AppConfig.sessionInfo.sessionId(), gamesConfig)
        val hasDbData = achievementDao.refreshCache()
        achievementState.update(hasDbData)

        // Returns on an empty database, or when setup has run before. So notifications, listeners
        // and the network callback are set up only on the first refresh that finds data. Later
        // refreshes stop here after syncing.
        if (!hasDbData || notificationsSetUp) {
            return
        }

        notificationsSetUp = true
        // Skips this block when the SDK notification manager is already enabled.
        if (!SdkNotificationManager.isEnabled()) {
            val platform = NetflixPlatformProvider.netflixPlatformProperty
            val activityTracker = platform?.AuthFailureError()?.appLifecycle
            if (activityTracker != null) {
                Log.d("nf_achievementUiAgent", "setupUiNotificationService: activity: ${activityTracker.currentActivity}")
                // With a foreground activity, notifications start now. Otherwise a listener waits
                // for the next available activity and starts them then.
                if (activityTracker.currentActivity != null) {
                    (currentUserAgent?.clientContext as? GameAppContext)?.sdkUiApi()?.startAchievementNotifications()
                } else {
                    Log.d("nf_achievementUiAgent", "setupNotificationWithActivityListener")
                    activityListener = AppVisibility.ActivityAvailabilityListener { activity ->
                        setupNotificationByActivityListener(activity)
                    }
                    activityListener?.let {
                        activityTracker.addActivityAvailabilityListener(it)
                    }
                }
            }
        }
        registerForUserStateChanges(userAgent)
        NetflixGames.getInstance().achievementApi

        if (networkCallback == null) {
            Log.d("nf_achievementUiAgent", "setupNetworkListener loggedIn: ${userAgent.isUserLoggedIn}, areAchievementsPresent: ${achievementState.isPresent()}")
            lastNetworkCheck = Clock.now()
            networkCallback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    Log.d("nf_achievementUiAgent", "network onAvailable")
                    val netCheck = Clock.now()
                    val diff = netCheck - lastNetworkCheck
                    // Example: with lastNetworkCheck at 0, an onAvailable at 15000 is skipped
                    // unless needsRefresh() is true. One at 25000 launches a refresh and moves
                    // lastNetworkCheck to 25000.
                    if (userAgent.currentProfileGuid != null && (achievementState.needsRefresh() || diff > networkThrottle)) {
                        launch {
                            Log.d("nf_achievementUiAgent", "onAvailable: $diff, sendEventsInBackground")
                            refreshAndCheckToEnable(userAgent)
                        }
                        lastNetworkCheck = netCheck
                    }
                }
            }

            // Asks only for networks with internet capability over Wi-Fi or cellular transport.
            val networkRequest = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build()

            val connectivityManager = appContext.getSystemService(ConnectivityManager::class.java) as ConnectivityManager
            // The callback stays registered for the life of this instance. A network that becomes
            // available repeatedly re-enters the throttle check above.
            connectivityManager.registerNetworkCallback(networkRequest, networkCallback!!)
        }

        Log.d("nf_achievementUiAgent", "toEnable done, areAchievementsPresent: ${achievementState.isPresent()}")
    }
    
    private fun setupNotificationByActivityListener(activity: Activity) {
        (currentUserAgent?.clientContext as? GameAppContext)?.sdkUiApi()?.let {
            Log.d("nf_achievementUiAgent", "setupNotificationByActivityListener: startAchievementNotifications")
            it.startAchievementNotifications()

            // Removes the stored activityListener in a coroutine, after notifications have
            // started, so it runs at most once per setup.
            launch {
                Log.d("nf_achievementUiAgent", "removing activity listener")
                NetflixPlatformProvider.netflixPlatformProperty?.AuthFailureError()?.appLifecycle?.removeActivityAvailabilityListener(activityListener)
            }
        }
    }

    private suspend fun cleanupAchievementsFromOldAccount(userAgent: UserAgent) {
        Log.d("nf_achievementUiAgent", "cleanupAchievementsFromOldAccount")
        // With no profile list there is no way to tell stale profiles apart, so nothing is
        // deleted.
        val profiles = userAgent.allProfiles ?: return
        val knownProfileGuids = mutableSetOf<String>().apply {
            profiles.forEach {
                add(it.profileGuid)
            }
        }

        // Example: stored guids {A, B, C} with account profiles {A, B}. Only C's stats are deleted
        // from the per-profile table, and their ids are gathered for the bulk delete below.
        val profileGuids = achievementDao.storedProfileGuids()
        val statIdsToDelete = mutableListOf<String>()
        profileGuids.forEach {
            if (!knownProfileGuids.contains(it)) {
                val statIdsToDeleteForProfile = achievementDao.deleteStatsFor(it)
                Log.d("nf_achievementUiAgent", "Deleting ${statIdsToDeleteForProfile.size} stat entries for profile $it")
                statIdsToDelete.addAll(statIdsToDeleteForProfile)
            }
        }

        // Avoids a bulk delete call with an empty id list.
        if (statIdsToDelete.isEmpty()) {
            Log.d("nf_achievementUiAgent", "cleanupAchievementsFromOldAccount: nothing to delete")
            return
        }

        achievementDao.deleteStats(statIdsToDelete)
        Log.d("nf_achievementUiAgent", "cleanupAchievementsFromOldAccount: deleted ${statIdsToDelete.size} stats")
    }

    private fun registerForUserStateChanges(userAgent: UserAgent) {
        // The first caller's userAgent is captured by the listener, and later calls with another
        // agent are ignored.
        if (userStatusListener == null) {
            Log.d(
                "nf_achievementUiAgent",
                "registerForUserStateChanges loggedIn?:${userAgent.isUserLoggedIn}"
            )
            userStatusListener = object : UserStatusListenerAdapter() {
                override fun onProfileChange(profileChanged: Boolean) {
                    if (profileChanged) {
                        Log.d("nf_achievementUiAgent", "onProfileChange userStatusListener ")
                        // Refreshes on a profile switch only when achievements are enabled.
                        // Otherwise the switch is just logged.
                        if (achievementState.isEnabled()) {
                            launch {
                                refreshAndCheckToEnable(userAgent)
                            }
                        } else {
                            Log.d("nf_achievementUiAgent", "skipping refresh onProfileChange, ${achievementState.isPresent()}")
                        }
                    }
                }

                override fun onLogin() {
                    Log.d("nf_achievementUiAgent", "onLogin - initAfterProfileSelection userStatusListener")
                    // Cleanup and refresh run in order inside one coroutine, so stats from
                    // profiles no longer on the account are removed before the new sync.
                    launch {
                        cleanupAchievementsFromOldAccount(userAgent)
                        refreshAndCheckToEnable(userAgent)
                    }
                }

                // Logout only logs here. Local data stays until the next login's cleanup.
                override fun onLogout(reason: UserAgent.LogoutReason?) {
                    Log.d("nf_achievementUiAgent", "onLogout userStatusListener ")
                }
            }.also {
                userAgent.addListener(it)
            }
        } else {
            Log.d("nf_achievementUiAgent", "userAgent state listener already registered, ignore.")
        }
    }

    companion object
}
