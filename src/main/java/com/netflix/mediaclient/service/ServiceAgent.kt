package com.netflix.mediaclient.service

import android.content.Context
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.ClLogger
import com.netflix.games.internal.Clock
import com.netflix.games.performance.crashreporting.CrashReporting
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.network.NetworkAgent
import com.netflix.mediaclient.util.DebugUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Base agent implementation.
 */
abstract class ServiceAgent(
    final override val platformContext: PlatformClientContext,
    final override val dependencies: List<String>,
    val logger: ClLogger,
    override val coroutineContext: CoroutineContext = Dispatchers.a()
) : Agent, CoroutineScope {
    private var initCallback: InitCallback? = null
    final override var isInitStarted: Boolean = false
        private set
    /**
     * Null until onInitComplete runs, so isReady and isFailed both report false before then.
     */
    private var status: Status? = null
    private var initStartTime = 0L
    private val crashReporter = CrashReporting.getReporter()
    /**
     * Every listed dependency starts unresolved; duplicate names share one entry.
     */
    private val dependencyStates = dependencies.associateWith { false }.toMutableMap()
    val appContext: Context = platformContext.context
    val packageName: String = appContext.packageName
    private val readyListeners = ArrayList<AgentReadyListener<Agent>>()

    @JvmField
    var isEnabled = true

    @Synchronized
    final override fun markDependencyReady(dependency: String): Boolean {
        // Rejects the agent's own name (ignoring case) and any name not listed, with
        // IllegalArgumentException.
        require(!dependency.equals(name, ignoreCase = true) && dependency in dependencies) { "$dependency is not dependency of service agent: $name" }
        dependencyStates[dependency] = true
        return areAllDependenciesResolved()
    }

    open lateinit var serviceAgentContext: ServiceAgentContext

    @Synchronized fun startInit(callback: InitCallback) {
        Log.d("nf_agent", "Request to init agent: $name")
        // A second call throws in debug builds and is otherwise ignored, keeping the first
        // callback.
        if (isInitStarted) {
            val agentIsAlreadyInitialized = IllegalStateException("$name init already called!")
            if (DebugUtils.isDebugBuild()) {
                throw agentIsAlreadyInitialized
            }
            return
        }
        // Set before launching, under the lock, so a concurrent second call sees it.
        isInitStarted = true
        initCallback = callback
        launch {
            Log.d("nf_agent", "Initializing agent: $name")
            initStartTime = Clock.now()
            // Only a throw is reported here; on success the subclass must call onInitComplete
            // itself.
            try {
                onInitialize()
            } catch (ex: Throwable) {
                val msg = "Failed to initialize agent $name"
                crashReporter.leaveBreadcrumb("$msg, Throwable=${ex.message}")
                crashReporter.logHandledException(ex)
                Log.e("nf_agent", ex, msg)
                val status = CommonStatus.INIT_FAILURE
                val errorDetails = ErrorDetails(
                    status.statusCode.name,
                    status.statusCode.value.toString(),
                    true,
                    Log.getStackTraceString(ex),
                    arrayOf(msg)
                )
                logger.logEvent(
                    ErrorOccurred(
                        null,
                        ErrorType.drm,
                        null,
                        errorDetails,
                        NetflixPlatformProvider.gamePlaySessionId,
                        NetflixPlatformProvider.gameSdkType,
                        null
                    )
                )
                // Completing with INIT_FAILURE still notifies the init callback and any queued
                // listeners.
                onInitComplete(status)
            }
        }
    }

    /** @inheritDoc */
    final override fun addReadyListener(listener: AgentReadyListener<Agent>) {
        // An agent that has already finished notifies the listener directly instead of queuing it.
        if (isReady()) {
            launch(Dispatchers.b()) {
                listener.onReady(this@ServiceAgent)
            }
        } else if (isFailed()) {
            launch(Dispatchers.b()) {
                listener.onFailed()
            }
        } else {
            launch(Dispatchers.a()) {
                // onInitComplete may have run between the checks above and this coroutine, so
                // readiness is checked again after adding.
                synchronized(readyListeners) {
                    val added = readyListeners.add(listener)
                    if (added && isReady()) {
                        listener.onReady(this@ServiceAgent)
                        readyListeners.remove(listener)
                    }
                }
            }
        }
    }

    /** @inheritDoc */
    override fun getGraphQlClient(): GraphQlClient {
        // Throws IllegalStateException when no NetworkAgent is registered.
        return serviceAgentContext.getAgent(NetworkAgent::class.java)?.getGraphQlClient()
            ?: error("Network agent not initialized")
    }

    /** @inheritDoc */
    final override fun isReady() = synchronized(this) { status?.isSucceeded() } ?: false

    /**
     * Checks if agent init request has failed. This does not mean any failure after init completes.
     *
     * @return true if agent initialization has failed.
     */
    private fun isFailed() = synchronized(this) { status?.isFailed() } ?: false

    /**
     * Performs the agent specific initialization; runs in the agent's coroutine scope.
     */
    abstract fun onInitialize()

    /**
     * Called by the derived class when it has completed its initialization process.
     */
    @Synchronized
    fun onInitComplete(status: Status) {
        this.status = status
        // Elapsed time in Clock units, for example start 1000 and now 1250 give 250.
        val initTime = Clock.now() - initStartTime
        if (status.statusCode.isError()) {
            val msg = "Failed to initialize agent $name, status=${status.statusCode.name}"
            Log.e("nf_agent", msg)
            crashReporter.leaveBreadcrumb(msg)
        }
        Log.d(
            "nf_agent",
            "$name InitComplete errorCode=${status.statusCode.value} took=$initTime"
        )
        // The callback is optional, since onInitComplete can run without startInit having stored
        // one.
        initCallback?.let { cb -> launch(Dispatchers.b()) { cb.onAgentInitialized(this@ServiceAgent, status) } }
        synchronized(readyListeners) {
            for (listener in readyListeners) {
                if (isReady()) {
                    launch(Dispatchers.b()) {
                        listener.onReady(this@ServiceAgent)
                    }
                } else if (isFailed()) {
                    launch(Dispatchers.b()) {
                        listener.onFailed()
                    }
                } else {
                    // Reached only when a status is neither succeeded nor failed.
                    throw IllegalArgumentException("Invalid state!")
                }
            }
            // Clearing after dispatch means each queued listener is notified at most once from
            // here.
            readyListeners.clear()
        }
    }

    @Synchronized
    private fun areAllDependenciesResolved(): Boolean {
        // An agent with no dependencies counts as resolved immediately.
        if (dependencies.isEmpty()) {
            Log.d("nf_agent", "areAllDependenciesResolved:: no dependencies")
            return true
        } else {
            Log.d(
                "nf_agent",
                "areAllDependenciesResolved:: ${dependencies.size} dependencies exist ${dependencyStates.size} for $name, hashcode ${hashCode()}"
            )
            for ((dependency, initialized) in dependencyStates) {
                Log.d(
                    "nf_agent",
                    "areAllDependenciesResolved::  Agent $name: dependency: $dependency, initialized: $initialized"
                )
            }
            // Any single unresolved dependency makes the result false.
            for (initialized in dependencyStates.values) {
                if (!initialized) {
                    Log.d("nf_agent", "areAllDependenciesResolved:: for $name false")
                    return false
                }
            }
            Log.d("nf_agent", "areAllDependenciesResolved:: for $name true")
            return true
        }
    }

    companion object
}
