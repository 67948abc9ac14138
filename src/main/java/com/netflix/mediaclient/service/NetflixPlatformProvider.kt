package com.netflix.mediaclient.service

import com.netflix.fcm.MessagingOnboardingAgent
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.service.config.SdkConfigAgentImpl
import com.netflix.mediaclient.service.configuration.ConfigurationAgent
import com.netflix.mediaclient.service.configuration.c.JSONException
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.nrts.subscription.NrtsAgent
import com.netflix.mediaclient.service.network.NetworkAgent
import com.netflix.mediaclient.service.user.UserAgentImpl
import com.netflix.nfgsdk.internal.GameAppContext
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Builds the platform with its agents and their start order: the configuration first, then the
 * network and logging agents, then the SDK configuration agent and the user agent (which asks the
 * network's MSL agent whom it knows), the device authentication after the SDK configuration (which
 * may turn the shared device-ID store off), then the game-session agent, the real-time subscriptions
 * (NRTS) and the game features (social, achievements, discovery, player identity), which need the
 * user, and the push onboarding (Firebase messaging), which registers the signed-in player's token.
 */
object NetflixPlatformProvider {
    /** The platform created last, or null before the SDK is created. */
    @Volatile
    @JvmStatic
    var netflixPlatformProperty: Request? = null
        private set

    /** The kind of game SDK the events name: this game is native. */
    @JvmStatic
    val gameSdkType: String = "NATIVE"

    /** The id of this run's play session, which the game's events carry. */
    @JvmStatic
    val gamePlaySessionId: String = java.util.UUID.randomUUID().toString()

    fun createNetflixPlatform(gameAppContext: GameAppContext): NetflixPlatform {
        val config = ConfigurationAgent(gameAppContext)
        val logging = com.netflix.mediaclient.service.e.NoConnectionError(
            gameAppContext,
            com.netflix.mediaclient.service.e.AuthFailureError.AuthFailureError(gameAppContext.values()),
            arrayOf(config.name),
        )
        val network = NetworkAgent(gameAppContext, config)
        val sdkConfig = SdkConfigAgentImpl(gameAppContext, arrayOf(network.name))
        val user = UserAgentImpl(gameAppContext, arrayOf(network.name))
        val deviceAuth = DeviceAuthAgent(gameAppContext, listOf(sdkConfig.name), ClLogger(), JSONException())
        val session = com.netflix.nfgsdk.internal.g.GameSessionAgent(gameAppContext, arrayOf(user.name))
        val nrts = NrtsAgent(gameAppContext, listOf(user.name, deviceAuth.name), ClLogger())
        val features = GameFeaturesAgent(gameAppContext, listOf(user.name, sdkConfig.name), ClLogger())
        val messaging = MessagingOnboardingAgent(gameAppContext, listOf(user.name), ClLogger())
        val platform = Request(gameAppContext, arrayOf(config, network, logging, sdkConfig, deviceAuth, user, session, nrts, features, messaging), null)
        com.netflix.games.internal.command.CommandReceiver.registerAll(gameAppContext.values(), platform)
        netflixPlatformProperty = platform
        return platform
    }

    /** The listener is told once the agent of that type has started, or failed to. */
    fun <T : Agent> registerAgentReadyListener(cls: Class<T>, listener: AgentReadyListener<T>) {
        checkNotNull(netflixPlatformProperty) { "No platform yet" }.valueOf(cls, listener)
    }

    /** The agent of that type once it has started, or null if it failed to. */
    suspend fun <T : Agent> waitForAgent(cls: Class<T>): T? = suspendCancellableCoroutine { continuation ->
        registerAgentReadyListener(cls, object : AgentReadyListener<T> {
            override fun onReady(agent: T) = continuation.resume(agent)

            override fun onFailed() = continuation.resume(null)
        })
    }
}
