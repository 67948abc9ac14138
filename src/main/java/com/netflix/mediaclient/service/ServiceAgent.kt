/*
 * Provides a base for agents that initialize asynchronously in their own coroutine scope, track
 * which named dependencies have reported ready, and notify one init callback plus any number of
 * ready listeners. startInit runs onInitialize on the agent's context. The subclass, or the catch
 * path on failure, then calls onInitComplete, which records the status, posts the callback on Main
 * and flushes queued listeners. addReadyListener notifies at once when a status exists and
 * otherwise queues the listener. The status, dependency flags and listener list are all guarded by
 * the agent's own monitor.
 */
package com.netflix.mediaclient.service

import android.content.Context
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.ClLogger
import com.netflix.games.internal.Clock
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.network.NetworkAgent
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
    val platformContext: PlatformClientContext,
    @get:JvmName("dependencyList") val dependencies: List<String>,
    val logger: ClLogger,
    override val coroutineContext: CoroutineContext = Dispatchers.Default
) : Agent, CoroutineScope {
    /**
     * Set only by the first startInit call and used once by onInitComplete.
     */
    private var initCallback: StatusCallback? = null
    /**
     * Becomes true as soon as startInit runs, not when initialization succeeds; isInitialized
     * reports this flag.
     */
    var isInitStarted: Boolean = false
        private set
    /**
     * Stays null until onInitComplete, so isReady and isFailed both return false before then.
     */
    private var status: Status? = null
    private var initStartTime = 0L
    private val crashReporter = com.netflix.mediaclient.service.c.d.valueOf.valueOf
    /**
     * Every dependency starts unresolved, and duplicate names collapse into one key.
     */
    private val dependencyStates = dependencies.associateWith { false }.toMutableMap()
    val appContext: Context = platformContext.context
    val packageName: String = appContext.packageName
    private val readyListeners = ArrayList<AgentReadyListener<Agent>>()

    @JvmField
    var isEnabled = true

    @Synchronized
    final override fun dependencyReady(dependency: String): Boolean {
        // The name check here is case-insensitive, but membership in dependencies is
        // case-sensitive; either failure throws IllegalArgumentException.
        require(!dependency.equals(name, ignoreCase = true) && dependency in dependencies) { "$dependency is not dependency of service agent: $name" }
        dependencyStates[dependency] = true
        // With dependencies [A, B], dependencyReady("A") returns false and a later
        // dependencyReady("B") returns true; repeating a name changes nothing.
        return areAllDependenciesResolved()
    }

    /** The platform's agents and services, handed in by the platform before it starts this agent. */
    lateinit var agentContext: ServiceProvider

    override fun getDependencies(): Array<String> = dependencies.toTypedArray()

    override fun isInitialized(): Boolean = isInitStarted

    override fun getClientContext(): PlatformClientContext = platformContext

    /**
     * agentContext must already be assigned; a missing NetworkAgent throws IllegalStateException.
     */
    override fun getGraphQlRepository(): com.netflix.nfgsdk.internal.graphql.b.GraphQlRepository =
        checkNotNull(agentContext.getAgent(NetworkAgent::class.java)) { "Network agent null - GraphQlRepository" }.values()

    @Synchronized fun startInit(callback: StatusCallback) {
        Log.d("nf_agent", "Request to init agent: $name")
        // A second call only logs, and its callback is dropped.
        if (isInitStarted) {
            val agentIsAlreadyInitialized = IllegalStateException("$name init already called!")
            Log.e("nf_agent", agentIsAlreadyInitialized.message, agentIsAlreadyInitialized)
            return
        }
        isInitStarted = true
        initCallback = callback
        launch {
            Log.d("nf_agent", "Initializing agent: $name")
            initStartTime = Clock.now()
            try {
                // The success path does not call onInitComplete here, so onInitialize must do it
                // or the callback and listeners never fire.
                onInitialize()
            } catch (ex: Throwable) {
                val msg = "Failed to initialize agent $name"
                crashReporter.valueOf("$msg, Throwable=${ex.message}")
                crashReporter.valueOf(ex)
                Log.error("nf_agent", ex, msg)
                val status = CommonStatus.initFailure
                logger.logEvent(
                    ErrorOccurred(
                        ErrorType.drm,
                        com.netflix.cl.model.game.Error(
                            status.statusCode.name,
                            status.statusCode.value.toString(),
                            null,
                            com.netflix.cl.util.ExtCLUtils.toError(msg, null, ex)
                        )
                    )
                )
                // Any throwable from onInitialize ends as initFailure, so the callback and waiting
                // listeners still get an outcome.
                onInitComplete(status)
            }
        }
    }

    /** @inheritDoc */
    final override fun addReadyListener(listener: AgentReadyListener<Agent>) {
        // When a status already exists, the listener is notified on Main and never stored.
        if (isReady()) {
            launch(Dispatchers.Main) {
                listener.onReady(this@ServiceAgent)
            }
        } else if (isFailed()) {
            launch(Dispatchers.Main) {
                listener.onFailed()
            }
        } else {
            launch(Dispatchers.Default) {
                // onInitComplete may have run between the checks above and this coroutine, so
                // readiness and failure are checked again after adding.
                synchronized(this@ServiceAgent) { synchronized(readyListeners) {
                    // Locks are taken agent-first, then list, the same order onInitComplete uses.
                    // A listener caught here by a just-arrived status is called on the Default
                    // thread while both locks are held.
                    val added = readyListeners.add(listener)
                    if (added && isReady()) {
                        listener.onReady(this@ServiceAgent)
                        readyListeners.remove(listener)
                    } else if (added && isFailed()) {
                        listener.onFailed()
                        readyListeners.remove(listener)
                    }
                } }
            }
        }
    }

    /** The network agent's Apollo 4 client. */
    fun getGraphQlClient(): GraphQlClient {
        // A missing NetworkAgent throws IllegalStateException instead of returning null.
        return agentContext.getAgent(NetworkAgent::class.java)?.getGraphQlClient()
            ?: error("Network agent not initialized")
    }

    /** @inheritDoc */
    final override fun isReady() = synchronized(this) { status?.isSuccess } ?: false

    /**
     * Checks if agent init request has failed. This does not mean any failure after init completes.
     *
     * @return true if agent initialization has failed.
     */
    private fun isFailed() = synchronized(this) { status?.isError } ?: false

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
        // If startInit never ran, initStartTime is 0, so initTime equals the raw clock reading.
        val initTime = Clock.now() - initStartTime
        if (status.statusCode.isError()) {
            val msg = "Failed to initialize agent $name, status=${status.statusCode.name}"
            Log.e("nf_agent", msg, null)
            crashReporter.valueOf(msg)
        }
        Log.d(
            "nf_agent",
            "$name InitComplete errorCode=${status.statusCode.value} took=$initTime"
        )
        // The callback is posted after the status is stored, so isReady already reflects it when
        // the callback runs.
        initCallback?.let { cb -> launch(Dispatchers.Main) { cb.onStatus(this@ServiceAgent, status) } }
        synchronized(readyListeners) {
            // Each queued listener gets exactly one Main-thread notification, and then the list is
            // emptied.
            for (listener in readyListeners) {
                if (isReady()) {
                    launch(Dispatchers.Main) {
                        listener.onReady(this@ServiceAgent)
                    }
                } else if (isFailed()) {
                    launch(Dispatchers.Main) {
                        listener.onFailed()
                    }
                } else {
                    // Reached only if the status is neither success nor error.
                    throw IllegalArgumentException("Invalid state!")
                }
            }
            readyListeners.clear()
        }
    }

    @Synchronized
    private fun areAllDependenciesResolved(): Boolean {
        // With no dependencies, the agent counts as resolved immediately.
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
            // A single unresolved entry is enough to return false.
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
