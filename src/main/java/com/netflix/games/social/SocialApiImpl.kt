/*
 * Adapts a suspending social service to callback-style calls. List, presence and unfriend requests
 * launch a coroutine on this scope's context, pass the service's answer through putResult, and
 * deliver it to the caller's callback on Dispatchers.Main. Modal requests launch straight on the
 * main dispatcher and return at once. Handler registration forwards to the service on the calling
 * thread.
 */
package com.netflix.games.social

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.a.MetricSink
import com.netflix.games.a.SocialApiBase
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.player.profiles.Profile
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The coroutine context can be injected; by default, service calls run on the IO dispatcher.
 */
internal class SocialApiImpl(private val metrics: SocialService,
                             override val eventSink: MetricSink,
                             override val logTag: String = LOG_TAG,
                             override val coroutineContext: CoroutineContext = Dispatchers.IO) :
        SocialApiBase, SocialApi, CoroutineScope {

    // Callback wrapping methods: work runs in this scope, results are delivered on the main thread
    override fun getBlocks(callback: Callback<List<Profile>>) {
        launch {
            // The service call suspends inside the launched coroutine, so getBlocks returns before
            // the callback fires.
            val result = putResult(metrics.getBlockedProfiles())
            withContext(Dispatchers.Main) { callback.onResult(result) }
        }
    }

    override fun getFriends(callback: Callback<List<Profile>>) {
        // The action is logged under the name listFriendships, not getFriends.
        logAction("listFriendships(callback=$callback)")
        launch {
            val result = putResult(metrics.getPlayerProfiles())
            withContext(Dispatchers.Main) { callback.onResult(result) }
        }
    }

    override fun getPresenceInfo(playerIds: List<String>, callback: Callback<Map<String, PresenceInfoResult>>) {
        logAction("getPlayersPresence(playerIds=$playerIds, callback=$callback)")
        launch {
            val result = putResult(metrics.getPresenceInfo(playerIds))
            withContext(Dispatchers.Main) { callback.onResult(result) }
        }
    }

    /**
     * Not launched in a coroutine, so registration finishes before this call returns.
     */
    override fun registerEventHandler(handler: SocialEventHandler) = metrics.registerEventHandler(handler)

    override fun removeFriend(playerId: String, callback: Callback<String>) {
        // Only the callback is logged, not the player id.
        logAction("removeFriend(callback=$callback)")
        launch {
            val result = putResult(metrics.submitOperation(playerId))
            withContext(Dispatchers.Main) {
                // Map backend error codes to the public error codes
                when {
                    // Example: a backend error code of -6109 reaches the caller as -8004, with the
                    // message ErrorCodes gives for -8004; the backend's own message is dropped.
                    result.error?.code == METRICS_ERROR_UNABLE_TO_UNFRIEND ->
                        callback.onResult(NetflixResult.withError(ERROR_UNABLE_TO_UNFRIEND_PROFILE,
                                ErrorCodes.getErrorString(ERROR_UNABLE_TO_UNFRIEND_PROFILE)))

                    // A code of -6103 becomes -8003 the same way. A null error or any other code
                    // falls to else, and the result passes through unchanged.
                    result.error?.code == METRICS_ERROR_NOT_FRIEND ->
                        callback.onResult(NetflixResult.withError(ERROR_NOT_FRIEND,
                                ErrorCodes.getErrorString(ERROR_NOT_FRIEND)))

                    else -> callback.onResult(result)
                }
            }
        }
    }

    override fun showBlockPlayerModal(playerId: String) {
        // The panel call runs on the main thread; this function returns before the panel opens and
        // reports no result.
        launch(Dispatchers.Main) {
            metrics.showBlockPlayerPanel(playerId)
        }
    }

    override fun showReportPlayerModal(playerId: String) {
        launch(Dispatchers.Main) {
            metrics.showReportPlayerPanel(playerId)
        }
    }

    override fun showSocialModal(playerId: String) {
        launch(Dispatchers.Main) {
            metrics.showSocialPlayerPanel(playerId)
        }
    }

    override fun unregisterEventHandler(handler: SocialEventHandler) = metrics.unregisterEventHandler(handler)

    companion object {
        private const val LOG_TAG = "nf_socialApiImpl"
        // These backend codes are only compared in removeFriend and are never passed to callers.
        private const val METRICS_ERROR_UNABLE_TO_UNFRIEND = -6109
        private const val METRICS_ERROR_NOT_FRIEND = -6103
        // These public codes replace the backend codes and are also the keys for the message
        // lookup.
        private const val ERROR_UNABLE_TO_UNFRIEND_PROFILE = -8004
        private const val ERROR_NOT_FRIEND = -8003
    }
}
