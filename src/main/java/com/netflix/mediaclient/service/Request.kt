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
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.logE
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Starts agents in dependency order and settles once, with success, the first agent failure or a
 * timeout.
 */
class Request(platformClientContext: PlatformClientContext, agents: Array<Agent>?, agents1: Array<Agent>?) : NetflixPlatform {
    private val timeoutRunnable: Runnable
    private val agentListener: values
    private val networkReceiver: BroadcastReceiver
    private val mainHandler: Handler
    private val agentManager: valueOf
    private val dependencyGraph: NetworkError
    private val platformClientContext: PlatformClientContext
    private val finished: AtomicBoolean
    private val started: AtomicBoolean
    private val pendingListeners: MutableSet<ParseError>
    private var timeout: Long
    private var serverError: ServerError
    private val initHandler: Handler
    private val networkCheckRunnable: Runnable

    enum class ResourceLocationType(private val type: String) {
        SdkInit("sdkinit"),
        Logout("logout");

        fun JSONException(): String {
            return type
        }
    }

    init {
        this.finished = AtomicBoolean(false)
        // 90000 ms, so 90 s after start onTimeout ends init with a failure status if nothing
        // finished first.
        this.timeout = 90000L
        this.started = AtomicBoolean(false)
        this.pendingListeners = HashSet()
        this.serverError = ServerError(com.netflix.mediaclient.android.app.AuthFailureError.valueOf, null)
        this.agentListener = object : values {
            override fun JSONException(agent: Agent, status: Status) {
                logE.AuthFailureError()
                // A failed agent ends init here; only a successful one goes on to start its
                // dependents.
                if (this@Request.handleFailure(agent, status, this)) {
                    return
                }
                com.netflix.mediaclient.b.valueOf.values("nf_NetflixPlatformImpl", "Service agent successfully initiated: %s", agent.JSONException())
                val agents = dependencyGraph.AuthFailureError(agent.JSONException())
                // An agent with no dependents may be the last; init finishes only when
                // dependencyGraph.values() reports everything done.
                if (agents.size < 1) {
                    com.netflix.mediaclient.b.valueOf.values("nf_NetflixPlatformImpl", "No dependencies on service %s, check if we are done.", agent.JSONException())
                    if (dependencyGraph.values()) {
                        this@Request.finish(com.netflix.mediaclient.android.app.AuthFailureError.values, "", null)
                        return
                    }
                    return
                }
                com.netflix.mediaclient.b.valueOf.values("nf_NetflixPlatformImpl", "Service %s has %d services that depended on it.", agent.JSONException(), agents.size)
                for (agent1 in agents) {
                    // Dependents get this same listener, so their completion re-enters this path
                    // and the chain continues.
                    if (agent1.values(agent.JSONException())) {
                        com.netflix.mediaclient.b.valueOf.values("nf_NetflixPlatformImpl", "Service agent initialization started: %s", agent1.JSONException())
                        (agent1 as AuthFailureError).NetworkError(this)
                    }
                }
            }
        }
        this.timeoutRunnable = Runnable { this.onTimeout() }
        this.networkReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                com.netflix.mediaclient.b.valueOf.JSONException("nf_NetflixPlatformImpl", "mNetworkChangeReceiver onReceive")
                // Each broadcast cancels the pending check and reschedules it 1 s out, so a burst
                // of connectivity changes runs checkNetwork once.
                mainHandler.removeCallbacks(networkCheckRunnable)
                mainHandler.postDelayed(networkCheckRunnable, 1000L)
            }
        }
        this.networkCheckRunnable = Runnable { checkNetwork() }
        logE.AuthFailureError()
        mainHandler = Handler(Looper.getMainLooper())
        agentManager = com.netflix.mediaclient.service.JSONException(platformClientContext, agents)
        // Every agent gets agentManager as its listener before the graph is built from the same
        // arrays.
        attachListeners(agents)
        attachListeners(agents1)
        dependencyGraph = com.netflix.mediaclient.service.NetworkError(agents, agents1)
        ServerError.AuthFailureError(platformClientContext)
        // This handler runs on the looper owned by agentManager, not on mainHandler.
        initHandler = Handler(agentManager.valueOf().looper)
        // Delayed reflective calls into classes resolved at runtime.
        initHandler.postDelayed({
            try {
                // platformClientContext is assigned only at the end of init; reading it here works
                // because this block runs 3 s after construction.
                val context = this.platformClientContext.values()
                try {
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val cls = com.netflix.mediaclient.d.NoConnectionError.values(
                        Color.green(0) + 44,
                        39 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                        (3346 - java.lang.Long.signum(elapsedRealtimeNanos)).toChar()
                    ) as Class<*>
                    cls.getMethod("JSONException", Context::class.java).invoke(null, context)
                } catch (th: Throwable) {
                    // A reflective invoke wraps the target's exception; rethrowing the cause
                    // surfaces the original error on initHandler's thread.
                    val cause = th.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw th
                }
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
        this.platformClientContext = platformClientContext
    }

    @Synchronized
    override fun NetworkError() {
        // getAndSet lets only one caller start; later calls return until finish clears started.
        if (started.getAndSet(true)) {
            return
        }
        if (!finished.get()) {
            dependencyGraph.AuthFailureError()
            dependencyGraph.JSONException()
            val j: Long = timeout
            // The timeout is armed before any agent starts, so a stalled chain still reaches
            // finish.
            mainHandler.postDelayed(timeoutRunnable, j)
            // Only the agents from dependencyGraph.NetworkError() start here; the rest follow
            // through agentListener.
            for (agent in dependencyGraph.NetworkError()) {
                (agent as AuthFailureError).NetworkError(agentListener)
            }
        }
    }

    private fun attachListeners(agents: Array<Agent>?) {
        if (agents == null) {
            return
        }
        for (agent in agents) {
            (agent as AuthFailureError).NetworkError(agentManager)
        }
    }

    @Synchronized
    private fun finish(status: Status, str: String, agent: Agent?) {
        logE.AuthFailureError()
        // started is cleared on every call, including repeated ones.
        started.set(false)
        if (status.JSONException()) {
            val context = ServerError.values()
            // ServerError.values() must be non-null here or requireNonNull throws before the
            // receiver is registered.
            Objects.requireNonNull(context)
            context.values().registerReceiver(networkReceiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
        }
        // Only the first call records the result, cancels the timeout and notifies waiters; a
        // timeout racing a failure stops here.
        if (finished.getAndSet(true)) {
            return
        }
        serverError = ServerError(status, agent)
        mainHandler.removeCallbacks(timeoutRunnable)
        notifyPending(status)
        // Failing statuses also log an ErrorOccurred with the status name and code.
        if (status.values()) {
            Logger.logEvent(ErrorOccurred(ErrorType.drm, com.netflix.cl.model.game.Error(status.valueOf().name, status.valueOf().valueOf().toString(), null, null)))
        }
        NoConnectionError.AuthFailureError(platformClientContext.values(), status)
    }

    @Synchronized
    override fun JSONException(): Boolean {
        return serverError.NetworkError.JSONException()
    }

    fun <T : Agent> valueOf(cls: Class<T>, agentReadyListener: AgentReadyListener<T>) {
        logE.AuthFailureError()
        agentManager.NetworkError(cls, agentReadyListener)
    }

    private fun checkNetwork() {
        val networkInfo: NetworkInfo? = com.netflix.mediaclient.util.JSONException.AuthFailureError(ServerError.values().values())
        if (networkInfo != null) {
            val type = networkInfo.type
            if (type == 1) {
                val wifi = com.netflix.mediaclient.util.JSONException.values.wifi
            } else if (type != 9) {
                val mobile = com.netflix.mediaclient.util.JSONException.values.mobile
            } else {
                val wired = com.netflix.mediaclient.util.JSONException.values.wired
            }
        }
        val e = agentManager.AuthFailureError(com.netflix.mediaclient.service.e.JSONException::class.java)
        if (e.ServerError()) {
            e.TimeoutError()
        }
    }

    override fun AuthFailureError(): valueOf {
        return agentManager
    }

    private fun notifyPending(status: Status) {
        // Each waiter gets the UserAgent on success, otherwise the status; clearing the set means
        // each is called once.
        for (e in pendingListeners) {
            if (status.JSONException()) {
                e.JSONException(agentManager.AuthFailureError(UserAgent::class.java))
            } else {
                e.JSONException(status)
            }
        }
        pendingListeners.clear()
    }

    /**
     * A listener arriving after finish is answered at once from the stored result; earlier ones
     * wait in pendingListeners.
     */
    override fun AuthFailureError(e: ParseError) {
        if (finished.get()) {
            if (serverError.NetworkError.JSONException()) {
                e.JSONException(agentManager.AuthFailureError(UserAgent::class.java))
                return
            } else {
                e.JSONException(serverError.NetworkError)
                return
            }
        }
        pendingListeners.add(e)
    }

    private fun handleFailure(agent: Agent, status: Status, listener: values): Boolean {
        // On failure the remaining agents are handled first, then finish runs with
        // "failedAgent=<name>"; true tells the caller to stop.
        if (status.values()) {
            agent.JSONException()
            status.valueOf()
            for (agent1 in dependencyGraph.valueOf()) {
                if (!agent1.valueOf()) {
                    (agent1 as AuthFailureError).NetworkError(listener)
                } else {
                    agent1.JSONException()
                }
            }
            val sb = StringBuilder()
            sb.append("failedAgent=")
            sb.append(agent.JSONException())
            finish(status, sb.toString(), agent)
            return true
        }
        return false
    }

    private fun onTimeout() {
        // Runs only if finish has not removed timeoutRunnable within the timeout.
        finish(com.netflix.mediaclient.android.app.AuthFailureError.NetworkError, "timeout", null)
    }
}
