/*
 * Starts a set of service agents in dependency order and reports one overall result. The
 * constructor gives the shared ServiceProvider to every agent, builds a DependencyResolver from
 * the same arrays, and schedules delayed reflective calls. NetworkError() arms a timeout and
 * starts the agents that have no dependencies. Each agent reports back through agentListener,
 * which starts dependents that have become ready, or calls finish on an error, on timeout, or once
 * all agents are ready. finish records the result only once, answers the queued
 * AgentStatusListeners, registers a connectivity receiver on success and sends an sdkinit report
 * through NoConnectionError.
 */
package com.netflix.mediaclient.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.NetworkInfo
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.util.HkdfParameters
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.logE
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean

class Request(platformClientContext: PlatformClientContext, agents: Array<Agent>?, agents1: Array<Agent>?) : NetflixPlatform {
    /**
     * Posted on mainHandler by NetworkError() and removed by finish, so it only fires if startup
     * has not finished within the timeout.
     */
    private val timeoutRunnable: Runnable
    private val agentListener: StatusCallback
    private val networkReceiver: BroadcastReceiver
    private val mainHandler: Handler
    private val agentManager: ServiceProvider
    private val dependencyGraph: DependencyResolver
    private val platformClientContext: PlatformClientContext
    /**
     * finish sets this with getAndSet, so only the first finish call does any work and the flag
     * never goes back to false.
     */
    private val finished: AtomicBoolean
    private val started: AtomicBoolean
    /**
     * Listeners that registered before finish. notifyPending drains this set; because it is a
     * HashSet, a listener added twice is notified once.
     */
    private val pendingListeners: MutableSet<AgentStatusListener>
    /**
     * Delay in milliseconds before onTimeout runs; it is read once, in NetworkError().
     */
    private var timeout: Long
    /**
     * Replaced by finish with the final status and the failing agent, if any; JSONException() and
     * AuthFailureError(listener) read it.
     */
    private var serverError: InitializationAgentResult
    /**
     * Runs on agentManager's handler thread, not the main thread, so the delayed reflective calls
     * run off the UI thread.
     */
    private val initHandler: Handler
    private val networkCheckRunnable: Runnable

    /**
     * Supplies the "type" strings that NoConnectionError writes into its debug events.
     */
    enum class ResourceLocationType(private val type: String) {
        SdkInit("sdkinit"),
        Logout("logout");

        fun JSONException(): String {
            return type
        }
    }

    init {
        this.finished = AtomicBoolean(false)
        this.timeout = 90000L
        this.started = AtomicBoolean(false)
        this.pendingListeners = HashSet()
        this.serverError = InitializationAgentResult(CommonStatus.unknown, null)
        this.agentListener = object : StatusCallback {
            override fun onStatus(agent: Agent, status: Status) {
                logE.AuthFailureError()
                // handleFailure returns true when the status is an error, after it has already
                // called finish, so a failed agent never starts its dependents.
                if (this@Request.handleFailure(agent, status, this)) {
                    return
                }
                com.netflix.mediaclient.Log.d("nf_NetflixPlatformImpl", "Service agent successfully initiated: %s", agent.name)
                val agents = dependencyGraph.getDependents(agent.name)
                // The code checks allAgentsReady only when an agent has no dependents, since such
                // an agent may be the last to complete; an agent with dependents never calls
                // finish directly.
                if (agents.size < 1) {
                    com.netflix.mediaclient.Log.d("nf_NetflixPlatformImpl", "No dependencies on service %s, check if we are done.", agent.name)
                    if (dependencyGraph.allAgentsReady()) {
                        this@Request.finish(CommonStatus.ok, "", null)
                        return
                    }
                    return
                }
                com.netflix.mediaclient.Log.d("nf_NetflixPlatformImpl", "Service %s has %d services that depended on it.", agent.name, agents.size)
                for (agent1 in agents) {
                    // Only dependents for which dependencyReady returns true start now; the others
                    // wait for the callback of another dependency.
                    if (agent1.dependencyReady(agent.name)) {
                        com.netflix.mediaclient.Log.d("nf_NetflixPlatformImpl", "Service agent initialization started: %s", agent1.name)
                        start(agent1, this)
                    }
                }
            }
        }
        this.timeoutRunnable = Runnable { this.onTimeout() }
        this.networkReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                com.netflix.mediaclient.Log.d("nf_NetflixPlatformImpl", "mNetworkChangeReceiver onReceive")
                // Debounce: each broadcast reschedules the check, so a burst of broadcasts leads
                // to one checkNetwork 1000 ms after the last one.
                mainHandler.removeCallbacks(networkCheckRunnable)
                mainHandler.postDelayed(networkCheckRunnable, 1000L)
            }
        }
        this.networkCheckRunnable = Runnable { checkNetwork() }
        logE.AuthFailureError()
        mainHandler = Handler(Looper.getMainLooper())
        // requireNotNull throws IllegalArgumentException with this message when agents is null;
        // agents1 may be null, and attachListeners skips it.
        agentManager = ServiceProviderImpl(platformClientContext, requireNotNull(agents) { "Agent list can not be null!" })
        // Every agent gets agentManager as its service provider before the graph is built from the
        // same arrays.
        attachListeners(agents)
        attachListeners(agents1)
        dependencyGraph = DependencyResolver(agents, agents1)
        InitializationAgentResult.setClientContext(platformClientContext)
        initHandler = Handler(agentManager.handlerThread.looper)
        // Delayed reflective calls into classes resolved at runtime.
        initHandler.postDelayed({
            try {
                val context = this.platformClientContext.values()
                try {
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    // A class is resolved at runtime by NoConnectionError.values from three
                    // computed arguments, and its static method that takes a Context is invoked
                    // with a null receiver.
                    val cls = com.netflix.mediaclient.d.NoConnectionError.values(
                        Color.green(0) + 44,
                        39 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                        (3346 - java.lang.Long.signum(elapsedRealtimeNanos)).toChar()
                    ) as Class<*>
                    cls.getMethod("JSONException", Context::class.java).invoke(null, context)
                } catch (th: Throwable) {
                    val cause = th.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw th
                }
                // The second reflective call runs only if the first one did not throw, because any
                // throwable escapes the whole block.
                val context2 = this.platformClientContext.values()
                try {
                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                    val cls2 = com.netflix.mediaclient.d.NoConnectionError.values(
                        44 - TextUtils.indexOf("", "", 0, 0),
                        java.lang.Long.signum(elapsedCpuTime) + 38,
                        (TextUtils.indexOf("", '0', 0, 0) + 3346).toChar()
                    ) as Class<*>
                    cls2.getMethod("NetworkError", Context::class.java).invoke(null, context2)
                } catch (th2: Throwable) {
                    val cause = th2.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw th2
                }
            } catch (th3: Throwable) {
                throw th3
            }
        }, 3000L)
        com.netflix.mediaclient.util.valueOf.JSONException(platformClientContext.values())
        // The delayed runnable reads this field 3000 ms later, after the constructor has finished
        // and made this assignment.
        this.platformClientContext = platformClientContext
    }

    @Synchronized
    override fun NetworkError() {
        // A second call while a start is in progress returns here. After finish has reset started,
        // another call sets started again, but finished is true, so nothing else runs.
        if (started.getAndSet(true)) {
            return
        }
        if (!finished.get()) {
            dependencyGraph.validateInitOnError()
            dependencyGraph.validateDependencies()
            val j: Long = timeout
            // The timeout is posted before any agent starts, so an agent that never calls back
            // leads to onTimeout after 90000 ms by default.
            mainHandler.postDelayed(timeoutRunnable, j)
            // Only the agents from getAgentsWithoutDependencies() start here; the rest follow
            // through agentListener.
            for (agent in dependencyGraph.agentsWithoutDependencies) {
                start(agent, agentListener)
            }
        }
    }

    private fun attachListeners(agents: Array<Agent>?) {
        if (agents == null) {
            return
        }
        for (agent in agents) {
            // A ServiceAgent gets agentManager through its agentContext property. Any other Agent
            // is cast to BaseServiceAgent, which throws ClassCastException for other kinds of
            // Agent.
            if (agent is ServiceAgent) {
                agent.agentContext = agentManager
            } else {
                (agent as BaseServiceAgent).setServiceProvider(agentManager)
            }
        }
    }

    /** Starts an agent of either kind: the Java agents' initialize, or a Kotlin agent's startInit. */
    private fun start(agent: Agent, callback: StatusCallback) {
        if (agent is ServiceAgent) {
            agent.startInit(callback)
        } else {
            (agent as BaseServiceAgent).initialize(callback)
        }
    }

    @Synchronized
    private fun finish(status: Status, str: String, agent: Agent?) {
        logE.AuthFailureError()
        // started is reset even on repeated calls, before the finished check.
        started.set(false)
        // Only the first finish proceeds. For example, when a second agent later reports an error,
        // its finish call returns here.
        if (finished.getAndSet(true)) {
            return
        }
        if (status.isSuccess) {
            // The connectivity receiver is registered only after a successful startup.
            val context = InitializationAgentResult.getClientContext()
            // getClientContext() must be non-null here or requireNonNull throws before the
            // receiver is registered.
            Objects.requireNonNull(context)
            context!!.values().registerReceiver(networkReceiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
        }
        serverError = InitializationAgentResult(status, agent)
        // Cancels the pending timeout so that onTimeout cannot run after a result has been
        // recorded.
        mainHandler.removeCallbacks(timeoutRunnable)
        notifyPending(status)
        // Errors are also logged as ErrorOccurred with ErrorType.drm, carrying the status code's
        // name and its value as a string.
        if (status.isError) {
            Logger.logEvent(ErrorOccurred(ErrorType.drm, com.netflix.cl.model.game.Error(status.statusCode.name, status.statusCode.value.toString(), null, null)))
        }
        // Each first finish, whether it succeeded or failed, sends one sdkinit report.
        NoConnectionError.AuthFailureError(platformClientContext.values(), status)
    }

    @Synchronized
    override fun JSONException(): Boolean {
        // True only after finish has recorded a successful status.
        return serverError.status.isSuccess
    }

    fun <T : Agent> valueOf(cls: Class<T>, agentReadyListener: AgentReadyListener<T>) {
        logE.AuthFailureError()
        agentManager.registerAgentReadyListener(cls, agentReadyListener)
    }

    private fun checkNetwork() {
        // The !! relies on the client context set in the constructor; the code runs only from the
        // receiver that finish registers after a success.
        val networkInfo: NetworkInfo? = HkdfParameters.getActiveNetworkInfo(InitializationAgentResult.getClientContext()!!.values())
        if (networkInfo != null) {
            val type = networkInfo.type
            // Type 1 maps to wifi, 9 to wired, and any other type to mobile; the chosen value is
            // kept only in a local variable.
            if (type == 1) {
                val wifi = HkdfParameters.NetworkType.wifi
            } else if (type != 9) {
                val mobile = HkdfParameters.NetworkType.mobile
            } else {
                val wired = HkdfParameters.NetworkType.wired
            }
        }
        // The !! throws if agentManager has no agent of this class; TimeoutError is called only
        // once the agent reports that it is ready.
        val e = agentManager.getAgent(com.netflix.mediaclient.service.e.JSONException::class.java)!!
        if (e.isReady) {
            e.TimeoutError()
        }
    }

    override fun AuthFailureError(): ServiceProvider {
        return agentManager
    }

    private fun notifyPending(status: Status) {
        for (e in pendingListeners) {
            // On success each listener receives the UserAgent from agentManager; on failure it
            // receives the status.
            if (status.isSuccess) {
                e.onUserAgent(agentManager.getAgent(UserAgent::class.java))
            } else {
                e.onStatus(status)
            }
        }
        // The set is cleared so that each listener is answered once; listeners that register later
        // are answered directly in AuthFailureError(listener).
        pendingListeners.clear()
    }

    @Synchronized
    override fun AuthFailureError(e: AgentStatusListener) {
        // This method and finish are both synchronized, so a listener is either queued before
        // finish drains the set or answered here at once from the stored result.
        if (finished.get()) {
            if (serverError.status.isSuccess) {
                e.onUserAgent(agentManager.getAgent(UserAgent::class.java))
                return
            } else {
                e.onStatus(serverError.status)
                return
            }
        }
        pendingListeners.add(e)
    }

    private fun handleFailure(agent: Agent, status: Status, listener: StatusCallback): Boolean {
        if (status.isError) {
            agent.name
            status.statusCode
            // Agents returned by initOnErrorAgents that have not yet been initialized are started
            // with the same listener before finish. Their later callbacks reach finish again and
            // return early because finished is true.
            for (agent1 in dependencyGraph.initOnErrorAgents) {
                if (!agent1.isInitialized) {
                    start(agent1, listener)
                } else {
                    agent1.name
                }
            }
            // Builds "failedAgent=" followed by the agent name, and passes it as finish's message
            // argument.
            val sb = StringBuilder()
            sb.append("failedAgent=")
            sb.append(agent.name)
            finish(status, sb.toString(), agent)
            return true
        }
        return false
    }

    private fun onTimeout() {
        // A timeout finishes with no agent, so serverError records a null agent.
        finish(CommonStatus.initServiceTimeout, "timeout", null)
    }
}
