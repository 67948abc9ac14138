/*
 * Collects game stat submissions per profile, stores them through a database helper, sends them to
 * the server in batches and answers callers with results or timeouts. Public calls capture the
 * current profile GUID and hand database writes and deletes to a single-thread executor. A
 * dedicated handler thread runs the send loop and aggregated-stat fetches one at a time. A stat
 * submitted with a callback is tracked with a timer, and whichever of the send loop, the timer or
 * a profile change claims it first delivers the result on the main thread. The user agent arrives
 * asynchronously after construction, and network, login, logout and profile events trigger
 * flushing, cleanup or early failure of pending work.
 */
package com.netflix.nfgsdk.internal.stats

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Handler
import android.os.HandlerThread
import androidx.annotation.WorkerThread
import com.netflix.android.api.stats.AggregatedStat
import com.netflix.android.api.stats.StatItem
import com.netflix.android.api.stats.Stats
import com.netflix.android.api.stats.StatsStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.Log as NfLog
import com.netflix.mediaclient.service.AgentStatusListener
import com.netflix.mediaclient.service.c.AuthFailureError
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.nfgsdk.internal.Request.ResourceLocationType as NetflixSdk
import com.netflix.nfgsdk.internal.stats.a.StatsFetcher as AggregatedStatFetcher
import com.netflix.games.progression.stats.StatConversions
import com.netflix.games.progression.stats.batch.BatchRequestProvider
import com.netflix.nfgsdk.internal.stats.db.Stat
import com.netflix.nfgsdk.internal.stats.db.valueOf as StatsDatabase
import com.netflix.games.progression.stats.logging.StatEventLogger as StatsClient
import java.lang.ref.WeakReference
import java.util.LinkedHashSet
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Implements the public stats API and receives error reports from StatsNetworkHandler.
 * aggregatedStatTimeoutMillis bounds both aggregated fetches and submitStatNow callbacks; with the
 * default 30000, a caller gets ERROR_TIMED_OUT after 30 seconds without a result.
 * aggregatedStatValueProvider builds a fresh fetcher from the current user agent for each
 * aggregated request.
 */
internal class StatsImpl @JvmOverloads constructor(
    private val statsClient: StatsClient,
    netflixSdk: NetflixSdk,
    private val aggregatedStatTimeoutMillis: Long = 30000,
    private val aggregatedStatValueProvider: (UserAgent) -> AggregatedStatFetcher = { userAgent ->
        AggregatedStatFetcher(
            userAgent
        )
    }
) : Stats, StatsNetworkHandler.ErrorCallback {
    // Pending submitStatNow requests keyed by the stat's request UUID; an entry lives only until
    // the first of timeout, send result or profile change removes it.
    private val queuedCallbacks = ConcurrentHashMap<String, QueuedCallback>()
    // Stays null until the platform reports its user agent in init; public calls treat null as not
    // initialized.
    var userAgent: UserAgent? = null
    private lateinit var userStatusListener: UserStatusListener
    private val statsDb = StatsDatabase(netflixSdk.appContext.values())
    // Single thread, so database writes, deletes and cleanup run one after another in submission
    // order.
    private val executor = Executors.newSingleThreadExecutor()
    // One shared timer thread runs the timeout tasks for all submitStatNow callbacks.
    private val callbackTimer = Timer("callbackTimer")
    // Request IDs of aggregated fetches still waiting; removing an ID is the claim that lets
    // exactly one of the fetch or its timeout report the result.
    private val pendingAggregatedRequests = ConcurrentHashMap.newKeySet<String>()
    // Looper thread that runs send loops and aggregated fetches serially, so a flush posted ahead
    // of a fetch finishes first.
    private val handler: Handler =
        StatsNetworkHandler(HandlerThread("nf_StatsNetworkHandler").apply { start() }.looper, this)
    private val networkCallback: ConnectivityManager.NetworkCallback

    companion object {
        /**
         * Replaces any pending send loop for this profile with one that runs as soon as the
         * handler is free; uptime 0 puts it ahead of normally posted messages, and the GUID token
         * lets repeated calls coalesce.
         */
        private fun scheduleSendStats(stats: StatsImpl, profileGuid: String) {
            stats.handler.removeCallbacksAndMessages(profileGuid)
            stats.handler.postAtTime(
                { sendStatsLoop(profileGuid, stats) },
                profileGuid,
                0
            )
        }

        /**
         * Runs on login: gathers the GUIDs of the account's profiles, skipping null ones, and
         * leaves the database work to the executor.
         */
        private fun cleanUpStatsForProfiles(stats: StatsImpl) {
            val profiles = stats.userAgent?.allProfiles ?: return
            val guids = LinkedHashSet<String>()
            profiles.mapNotNullTo(guids) { it.profileGuid }
            stats.executor.submit { deleteStatsForOtherProfiles(stats, guids) }
        }

        /**
         * Collects stored stats of every profile the store reports that is not in profileSet,
         * deletes them in one call, and logs each as ERROR_USER_PROFILE_NOT_SELECTED without a
         * callback. For example, with account profiles {A, B} and stored profiles {A, C}, only C's
         * stats are removed.
         */
        private fun deleteStatsForOtherProfiles(stats: StatsImpl, profileSet: Set<String>) {
            val databaseProfileSet = stats.statsDb.NetworkError()
            val statsToDelete = mutableListOf<Stat>()
            databaseProfileSet.forEach { profile ->
                if (!profileSet.contains(profile)) {
                    // Get stats associated with profile that is no longer associated with the device
                    val profileStats = stats.statsDb.AuthFailureError(profile)
                    profileStats.size
                    statsToDelete.addAll(profileStats)
                }
            }
            if (statsToDelete.isNotEmpty()) {
                stats.statsDb.JSONException(statsToDelete)
                statsToDelete.size
            }
            statsToDelete.forEach { stat ->
                stats.statsClient.logCompletedStat(stat, StatConversions.errorCode(StatsStatus.ERROR_USER_PROFILE_NOT_SELECTED), false, null)
            }
        }

        /**
         * After storing the stat, restarts the profile's send loop so the new stat goes out
         * promptly.
         */
        private fun writeStatToDb(stats: StatsImpl, stat: Stat, profileGuid: String) {
            stats.statsDb.AuthFailureError(stat)
            stat.toString()
            stats.handler.removeCallbacksAndMessages(profileGuid)
            stats.handler.postAtTime(
                { sendStatsLoop(profileGuid, stats) },
                profileGuid,
                0
            )
        }

        private fun writeStatToDbQueued(stats: StatsImpl, stat: Stat, profileGuid: String) {
            stats.statsDb.AuthFailureError(stat)
            stat.toString()
            stats.handler.removeCallbacksAndMessages(profileGuid)
            stats.handler.postAtTime(
                { sendStatsLoop(profileGuid, stats) },
                profileGuid,
                0
            )
        }

        /**
         * Deletes stats whose callbacks already received an early result.
         */
        private fun deleteStats(doneStats: MutableList<Stat>, stats: StatsImpl) {
            doneStats.forEach { stat ->
                stats.statsDb.NetworkError(stat)
            }
        }

        /**
         * Fails every pending submitStatNow callback with status: each timer is cancelled first so
         * it cannot fire later, the map is cleared, and the stored stats are deleted afterwards on
         * the executor.
         */
        private fun earlyReturnQueuedCallbacks(
            stats: StatsImpl,
            status: StatsStatus
        ) {
            val doneStats = mutableListOf<Stat>()
            stats.queuedCallbacks.values.forEach { queuedCallback ->
                val stat = queuedCallback.stat
                "Early return callback for $stat"
                queuedCallback.timerTask.cancel()
                stats.logAndInvokeCallbacks(status, stat, true, queuedCallback.callback.get(), null)
                doneStats.add(stat)
            }

            stats.queuedCallbacks.clear()
            stats.executor.submit { deleteStats(doneStats, stats) }
        }

        /**
         * Needs userAgent set, so it is called only from onUserAgent. A failed profile switch
         * leaves pending callbacks waiting.
         */
        private fun registerUserStatusListener(stats: StatsImpl) {
            stats.userStatusListener = object : UserStatusListener {
                override fun onLogin() {
                    NfLog.debug("nf_stats", "onLogin")
                    cleanUpStatsForProfiles(stats)
                }

                override fun onLogout(logoutReason: UserAgent.LogoutReason?) {
                    NfLog.debug("nf_stats", "onLogout")
                    earlyReturnQueuedCallbacks(
                        stats,
                        StatsStatus.ERROR_USER_PROFILE_NOT_SELECTED
                    )
                }

                override fun onProfileChange(success: Boolean) {
                    NfLog.debug("nf_stats", "onProfileChange $success")
                    if (success) {
                        earlyReturnQueuedCallbacks(
                            stats,
                            StatsStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH
                        )
                    }
                }
            }
            stats.userAgent!!.addListener(stats.userStatusListener)
        }

        /**
         * Delivers the result on the main thread through a new main-thread coroutine scope.
         */
        private fun deliverAggregatedStat(
            stats: StatsImpl,
            callback: Stats.AggregatedStatCallback,
            result: Stats.AggregatedStatResult
        ) {
            MainScope().launch {
                callback.onResult(result)
            }
        }

        /**
         * Runs on the handler thread, after the flush posted by getAggregatedStat. Any exception
         * from the fetcher becomes an ERROR_UNKNOWN result and is reported. If the request ID is
         * no longer pending, the timeout already answered, so only the timer is stopped; otherwise
         * the callback, if still reachable, receives the result and completion is logged with its
         * status.
         */
        private fun fetchAggregatedStat(
            stats: StatsImpl,
            statName: String,
            weakCallbackReference: WeakReference<Stats.AggregatedStatCallback>,
            timer: Timer,
            requestId: String
        ) {
            val result = try {
                stats.aggregatedStatValueProvider(stats.userAgent!!).fetchStat(statName)
            } catch (e: Exception) {
                "Failed to fetch aggregated Stat $statName"
                val status = StatsStatus.ERROR_UNKNOWN
                stats.JSONException(status, e)
                StatResults.aggregatedResult(status)
            }
            if (!stats.pendingAggregatedRequests.remove(requestId)) {
                timer.cancel()
                return
            }
            val callback = weakCallbackReference.get()
            if (callback != null) {
                deliverAggregatedStat(stats, callback, result)
            }
            weakCallbackReference.clear()
            timer.cancel()
            stats.statsClient.logCompleted(statName, StatConversions.errorCode(result.status), requestId, null)
        }

        // Sends stored stats in batches while the current profile stays the same
        private fun sendStatsLoop(profileGuid: String, stats: StatsImpl) {
            // Each round reads the profile's next batch; the loop ends when that batch is empty or
            // the current profile changes.
            var stableBatch = stats.statsDb.NetworkError(profileGuid)
            while (stats.userAgent?.currentProfileGuid == profileGuid &&
                stableBatch.isNotEmpty()
            ) {
                try {
                    "sendStats loop batch size: ${stableBatch.size}"
                    val sendResults =
                        BatchRequestProvider.create(stats.userAgent!!, stableBatch, null).execute()
                    // Results are matched to the batch by index. A profile check wins over the
                    // server: a stat from a profile that is no longer current finishes as
                    // interrupted even if the server accepted it; otherwise the server error code,
                    // or 0 when none is present, is converted to a status.
                    sendResults.forEachIndexed { i, result ->
                        val modifiableResult =
                            stats.validateProfile(stableBatch[i].values())
                        val status = if (modifiableResult != StatsStatus.OK) {
                            modifiableResult
                        } else {
                            StatConversions.status(result.result.error?.code ?: 0)
                        }
                        stats.finishSubmitStat(
                            status,
                            stableBatch[i],
                            result.result.data?.aggregatedStat?.let { AggregatedStat().apply { name = it.name; value = it.value } }
                        )
                    }
                } catch (e: Exception) {
                    "StatsException $e"
                    // A StatsException carries its own status; any other exception becomes
                    // ERROR_INTERNAL.
                    val commonStatsStatus = if (e is StatsException) {
                        e.status
                    } else StatsStatus.ERROR_INTERNAL

                    // Stats with a waiting callback always finish with the failure. With
                    // ERROR_NETWORK, the others are not finished here, so a later loop, such as
                    // one scheduled when a network becomes available, can send them again.
                    stableBatch.forEach { stat ->
                        if (stats.queuedCallbacks[stat.JSONException()] != null) {
                            stats.finishSubmitStat(commonStatsStatus, stat, null)
                        } else if (commonStatsStatus == StatsStatus.ERROR_UNAVAILABLE && StatResults.isCurrent(
                                stat
                            )
                        ) {
                            stats.statsDb.valueOf(stat)
                        } else if (commonStatsStatus != StatsStatus.ERROR_NETWORK) {
                            stats.finishSubmitStat(commonStatsStatus, stat, null)
                        }
                    }
                    // Network errors are not reported as errors; either way, the loop stops after
                    // a failed batch instead of retrying at once.
                    if (commonStatsStatus != StatsStatus.ERROR_NETWORK) {
                        stats.JSONException(commonStatsStatus, e)
                    }
                    return
                }
                stableBatch = stats.statsDb.NetworkError(profileGuid)
            }
        }
    }

    // The callback is held weakly, so a caller that drops its reference gets no result; timerTask
    // is kept so the timeout can be cancelled once a result is delivered.
    data class QueuedCallback(
        val callback: WeakReference<Stats.SubmitStatCallback>,
        val stat: Stat,
        val timerTask: TimerTask
    )

    // Called from the handler thread and the callback timer thread. Removing the map entry decides
    // who delivers: wasWithCallback is true only when an entry was still present.
    @WorkerThread
    private fun finishSubmitStat(
        status: StatsStatus,
        stat: Stat,
        aggregatedStat: AggregatedStat? = null
    ) {
        // Stat was already removed from the db
        if (statsDb.NetworkError(stat) == 0) return
        val queuedCallback = queuedCallbacks.remove(stat.JSONException())
        queuedCallback?.timerTask?.cancel()
        val callback = queuedCallback?.callback?.get()
        logAndInvokeCallbacks(status, stat, queuedCallback != null, callback, aggregatedStat)
    }

    // All async work being confirmed to be in the same profile context
    private fun validateProfile(queueProfileGuid: String?): StatsStatus {
        // Checked in order: no user agent, then no current profile, then a non-null
        // queueProfileGuid that differs from the current one. For example, with current profile A,
        // validateProfile("B") gives ERROR_INTERRUPTED_BY_PROFILE_SWITCH, while
        // validateProfile(null) gives OK.
        return when {
            userAgent == null -> StatsStatus.ERROR_PLATFORM_NOT_INITIALIZED
            userAgent!!.currentProfileGuid == null -> StatsStatus.ERROR_USER_PROFILE_NOT_SELECTED
            queueProfileGuid != null &&
                userAgent!!.currentProfileGuid != queueProfileGuid ->
                StatsStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH
            else -> StatsStatus.OK
        }
    }

    // Invokes the callback on the main thread when one is given. Completion is logged in both
    // cases, with wasWithCallback as passed.
    private fun logAndInvokeCallbacks(
        status: StatsStatus,
        stat: Stat,
        wasWithCallback: Boolean,
        callback: Stats.SubmitStatCallback?,
        aggregatedStat: AggregatedStat?
    ) {
        stat.toString()
        if (callback != null) {
            val result = StatResults.submitStat(status, stat, aggregatedStat)

            MainScope().launch {
                NfLog.debug(
                    "nf_stats",
                    "Callback result for statItem" +
                        "(${result.submittedStat.name}, ${result.submittedStat.value})" +
                        " is ${result.status.name}"
                )
                callback.onResult(result)
            }
        } else {
            if (status != StatsStatus.OK) stat.valueOf()
            if (status != StatsStatus.OK) stat.AuthFailureError()
        }

        statsClient.logCompletedStat(stat, StatConversions.errorCode(status), wasWithCallback, null)
    }

    // Fire-and-forget submit: logs the submission, then stores the stat for the current profile on
    // the executor.
    override fun submitStat(statItem: StatItem) {
        val submittedName = statItem.name

        // We only forward requests to db thread until we have confirmed the state is valid
        // for this request.
        val submittedProfileGuid = userAgent?.currentProfileGuid
        // A missing profile GUID is recorded as the text "null", so the stat can still be built
        // and logged before it fails.
        val stat = StatResults.toStat(statItem, submittedProfileGuid ?: "null")

        statsClient.logSubmit(stat, false)

        // Error: profile guid never got fetched
        if (submittedProfileGuid == null) {
            // validateProfile(null) gives not-initialized when userAgent is null and
            // profile-not-selected otherwise; with no callback, the failure is only logged.
            logAndInvokeCallbacks(
                validateProfile(null),
                stat,
                false,
                null,
                null
            )
            return
        }

        executor.submit { writeStatToDbQueued(this, stat, submittedProfileGuid) }
    }

    override fun submitStatNow(
        statItem: StatItem,
        callback: Stats.SubmitStatCallback
    ) {
        val submittedName = statItem.name

        // We only forward requests to db thread until we have confirmed the state is valid
        // for this request.
        val submittedProfileGuid = userAgent?.currentProfileGuid
        val stat = StatResults.toStat(statItem, submittedProfileGuid ?: "null")

        statsClient.logSubmit(stat, true)

        // Error: profile guid never got fetched
        if (submittedProfileGuid == null) {
            logAndInvokeCallbacks(
                validateProfile(null),
                stat,
                true,
                callback,
                null
            )
            return
        }

        // The timeout task and the map entry share this key, so whichever path removes the entry
        // first delivers the callback.
        val requestUuid = stat.JSONException()

        // Runs on the callbackTimer thread and finishes the stat as ERROR_TIMED_OUT only if its
        // entry is still queued.
        val timerTask = object : TimerTask() {
            override fun run() {
                NfLog.debug("nf_stats", "Callback timer timed out")
                val queuedCallback = queuedCallbacks[requestUuid]
                if (queuedCallback != null) {
                    finishSubmitStat(
                        StatsStatus.ERROR_TIMED_OUT,
                        queuedCallback.stat
                    )
                }
            }
        }
        callbackTimer.schedule(timerTask, aggregatedStatTimeoutMillis)

        queuedCallbacks[stat.JSONException()] =
            QueuedCallback(WeakReference(callback), stat, timerTask)
        stat.JSONException().apply {
            "Adding queued callback for requestUuid $this"
        }

        // The executor stores the stat, then posts the profile's send loop to the handler.
        executor.submit { writeStatToDb(this, stat, submittedProfileGuid) }
    }

    // Needs a current profile; otherwise it answers at once on the main thread with the status
    // from validateProfile and logs completion.
    override fun getAggregatedStat(statName: String, callback: Stats.AggregatedStatCallback) {
        val requestId = StatResults.newGuid()
        statsClient.logFetch(statName, requestId)
        val submittedProfileGuid = userAgent?.currentProfileGuid
        if (submittedProfileGuid == null) {
            val status = validateProfile(submittedProfileGuid)
            val result = StatResults.aggregatedResult(status)
            MainScope().launch {
                callback.onResult(result)
            }
            statsClient.logCompleted(statName, StatConversions.errorCode(status), requestId, null)
            return
        }

        val weakCallbackReference = WeakReference(callback)

        // A timer per request; fetchAggregatedStat cancels it however the request ends.
        val timer = Timer()
        val timerTask = object : TimerTask() {
            override fun run() {
                if (!pendingAggregatedRequests.remove(requestId)) return
                val status = StatsStatus.ERROR_TIMED_OUT
                val callback = weakCallbackReference.get()
                if (callback != null) {
                    deliverAggregatedStat(
                        this@StatsImpl,
                        callback,
                        StatResults.aggregatedResult(status)
                    )
                }
                statsClient.logCompleted(statName, StatConversions.errorCode(status), requestId, null)
            }
        }
        // The ID is marked pending before the timer starts, so the timeout task has something to
        // claim.
        pendingAggregatedRequests.add(requestId)
        timer.schedule(timerTask, aggregatedStatTimeoutMillis)

        // The flush is posted with uptime 0, so it runs before the fetch posted below. A failure
        // here is swallowed, and the fetch still goes ahead.
        try {
            val profileGuid = checkNotNull(userAgent?.currentProfileGuid)
            // Flush the send queue before fetching the aggregated stat
            handler.removeCallbacksAndMessages(profileGuid)
            handler.postAtTime(
                { sendStatsLoop(profileGuid, this@StatsImpl) },
                profileGuid,
                0
            )
        } catch (e: Exception) {
            "Failed to flush stats queue before fetching aggregated stat $statName"
        }

        handler.post { fetchAggregatedStat(this, statName, weakCallbackReference, timer, requestId) }
    }

    // Called by StatsNetworkHandler and by this class's own failure paths; reports the exception
    // and logs the error code for errorStatus.
    override fun JSONException(errorStatus: StatsStatus, e: Exception) {
        AuthFailureError.NetworkError.valueOf().valueOf(e)
        statsClient.logError(StatConversions.errorCode(errorStatus), e, null)
    }

    // Registration with the platform is asynchronous: userAgent and the profile listeners appear
    // only when onUserAgent runs, and a failed initialization is only logged, leaving userAgent
    // null.
    init {
        val callback = object : AgentStatusListener {
            override fun onUserAgent(agent: UserAgent) {
                userAgent = agent
                NfLog.debug("nf_stats", "onInitialized")
                registerUserStatusListener(this@StatsImpl)
            }
            override fun onStatus(status: Status) {
                NfLog.warn("nf_stats", "onInitializationFailed $status")
            }
        }
        netflixSdk.platform.AuthFailureError(callback)
        val context = netflixSdk.appContext.values()
        // When a matching network becomes available, restarts sending for the current profile, if
        // there is one.
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                NfLog.debug("nf_stats", "NetworkCallback onAvailable")
                userAgent?.currentProfileGuid.let { it }
                    ?.apply { scheduleSendStats(this@StatsImpl, this) }
            }
        }
        // Matches networks with internet capability on Wi-Fi or cellular transport.
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()
        val connMgr =
            context.getSystemService(ConnectivityManager::class.java) as ConnectivityManager
        connMgr.registerNetworkCallback(networkRequest, networkCallback)
    }
}
