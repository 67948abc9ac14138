/*
 * Handles deep link requests from a game: it logs legacy received links, looks up a link's context
 * and creates new links. Both suspend calls record a request event under a fresh random request
 * id. They then pass their work to executeDeepLinkTask, which waits until the player access
 * monitor reports an OK profile before running it. Each result is then logged with its details and
 * the elapsed milliseconds.
 */
package com.netflix.games.messaging.deeplinks

import com.netflix.games.NetflixGames
import com.netflix.games.NetflixResult
import com.netflix.games.Outcome
import com.netflix.games.internal.Clock
import com.netflix.games.logging.Loggable
import com.netflix.games.logging.Tracker
import com.netflix.games.messaging.deeplinks.client.DeepLinkClient
import com.netflix.games.messaging.deeplinks.client.DeepLinkClientImpl
import com.netflix.games.messaging.deeplinks.tasks.CreateDeepLinkTask
import com.netflix.games.messaging.deeplinks.tasks.GetDeepLinkContextTask
import com.netflix.games.messaging.service.DeepLinksService
import com.netflix.games.player.access.AccessApiImpl
import com.netflix.games.player.access.PlayerAccessMonitor
import com.netflix.games.player.access.PlayerAccessResult
import com.netflix.games.player.access.PlayerAccessStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent

import java.net.URL
import java.util.Base64
import java.util.UUID

import kotlin.time.Duration.Companion.minutes

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.timeout

internal class DeepLinksServiceImpl(private val metrics: DeepLinksEventLogger = DefaultDeepLinksEventLogger(), override val tracker: Tracker, override val tag: String = "DeepLinksServiceImpl", private val userAgent: UserAgent) : Loggable, DeepLinksService {
    /**
     * Built on first use and reused for every later task.
     */
    private val deepLinkApi by lazy { createDeepLinkApi() }
    /**
     * Resolved on first use from NetflixGames.instance, so that instance must exist before the
     * first context lookup or link creation.
     */
    private val accessApi by lazy { currentAccessApi() }

    @Deprecated(message = "Replace with createDeepLink and getDeepLinkContext.", replaceWith = ReplaceWith("createDeepLinkContext"))
    override fun handleDeepLinkReceived(deepLinkURL: String, processedByGame: Boolean): Outcome<Unit, DeepLinksService.DeepLinkError> {
        logDebug("handleDeepLinkReceived(deepLinkURL=$deepLinkURL, processedByGame=$processedByGame)")
        // A blank URL fails at once, and no metric is logged for it.
        return if (deepLinkURL.isBlank()) Outcome.Failure(DeepLinksService.DeepLinkError.BlankUrl(deepLinkURL))
        else try {
            val sep = if (deepLinkURL.contains("?")) "&" else "?"
            val newUrl = "${deepLinkURL}${sep}processedByGame=${processedByGame}"
            metrics.logDeepLinkReceived(newUrl)
            Outcome.Success(Unit)
        } catch (err: Throwable) {
            Outcome.Failure(DeepLinksService.DeepLinkError.Failed(err))
        }
    }

    override suspend fun getDeepLinkContext(dependency: String): NetflixResult<DeepLinkContext> {
        logDebug("getDeepLinkContext(url=$dependency)")
        val cStart = Clock.elapsedMillis()
        val requestId = UUID.randomUUID().toString()
        // Reads only the current access state, for the metric flag. The actual wait for an OK
        // profile happens inside executeDeepLinkTask.
        val profileResult = accessApi.accessResults.first()
        metrics.logContextRequested(dependency, isProfileOk(profileResult), requestId)
        return executeDeepLinkTask {
            GetDeepLinkContextTask(userAgent, deepLinkApi).execute(dependency).also {
                // cStart is taken before the profile wait, so the logged duration includes that
                // wait.
                metrics.logContextResult(it.result, Clock.elapsedMillis() - cStart, it.details, requestId)
            }.result
        }
    }

    override suspend fun createDeepLink(dependency: DeepLinkConfig): NetflixResult<URL> {
        logDebug("createDeepLink(config=$dependency)")
        val startMark = Clock.elapsedMillis()
        val requestId = UUID.randomUUID().toString()
        metrics.logCreateRequested(dependency, requestId)
        return executeDeepLinkTask {
            // A null payload stays null. Otherwise the bytes are encoded with the standard Base64
            // alphabet, padding included.
            val base64Payload = dependency.payload?.let { Base64.getEncoder().encodeToString(it) }
            val executor = CreateDeepLinkTask(userAgent, deepLinkApi)
            executor.execute(base64Payload).also {
                metrics.logCreateResult(it.result, Clock.elapsedMillis() - startMark, it.details, requestId)
            }.result
        }
    }

    /**
     * Runs the given [task] once the DeepLinkService can rely on active profile selection.
     */
    suspend fun <T> executeDeepLinkTask(task: suspend () -> NetflixResult<T>): NetflixResult<T> {
        try {
            // Suspends until the first OK access status is emitted. filter drops all other
            // statuses, and first stops collecting after one match.
            accessApi.accessResults.filter { isProfileOk(it) }.timeout(timeout).first()
        } catch (e: TimeoutCancellationException) {
            Log.error("DeepLinksServiceImpl", e, "Timed out after $timeout waiting for profile selection to perform deep link task. userState=${userAgent.userState}")
            // Returns error code -3 and never runs the task.
            return NetflixResult.withError(-3, "Timed out waiting $timeout for profile selection before deep link task.")
        }
        // Runs only once an OK profile has been seen.
        return task()
    }

    private fun isProfileOk(profileResult: PlayerAccessResult): Boolean =
        profileResult.status == PlayerAccessStatus.PLAYER_ACCESS_OK

    private fun createDeepLinkApi(): DeepLinkClient = DeepLinkClientImpl(userAgent)

    companion object {
        // The longest wait for an OK access status before a task gives up.
        private val timeout = 90.minutes

        // Fetches the player access monitor from the global games instance by casting its access
        // API to AccessApiImpl.
        private fun currentAccessApi(): PlayerAccessMonitor = (NetflixGames.instance.accessApi as AccessApiImpl).playerAccessMonitor
    }
}
