/*
 * Base for service agents that tracks which named dependencies have reported ready, schedules
 * runInit once through initialize, and keeps a single Status that decides readiness. A coordinator
 * calls dependencyReady for each dependency, then initialize with a StatusCallback, and setStatus
 * records the outcome. setStatus posts that status to the callback and resolves every listener
 * queued by addReadyListener on mainHandler. Later listeners are answered at once from the stored
 * status. The status, the dependency map and the listener queue are read and changed inside
 * methods synchronized on the agent.
 */
package com.netflix.mediaclient.service;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.Logger;
import com.netflix.cl.model.event.discrete.game.ErrorOccurred;
import com.netflix.cl.model.game.ErrorType;
import com.netflix.cl.util.ExtCLUtils;
import com.netflix.mediaclient.android.app.CommonStatus;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.util.logE;
import com.netflix.nfgsdk.internal.PlatformClientContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base Agent
 *
 * Handles dependencies before {@link #doInit()} and provides async ready listeners
 */
public abstract class BaseServiceAgent implements Agent {
    /**
     * Handler on which callbacks and listeners are dispatched.
     */
    public final Handler mainHandler = new Handler();
    /**
     * The service provider.
     */
    public ServiceProvider serviceProvider;
    /**
     * The client context.
     */
    public PlatformClientContext clientContext;
    /**
     * The package name of the application.
     */
    public final String packageName;

    /**
     * The application context.
     */
    public Context appContext;
    /**
     * The current status.
     */
    private Status status;
    /**
     * The status callback.
     */
    private StatusCallback statusCallback;
    /**
     * The time init call was received.
     */
    private long startTime;

    /**
     * Names given to the constructor; null counts as having no dependencies.
     */
    private String[] dependencies;

    /**
     * Set by initialize before runInit is scheduled and never cleared.
     */
    private boolean initCalled;

    /**
     * Readiness of each dependency, keyed by agent name.
     */
    private Map<String, Boolean> dependencyStatus = new HashMap<>();

    /**
     * Listeners waiting for the first status. addReadyListener adds to it while holding the agent
     * lock. It is cleared after each setStatus.
     */
    private List<AgentReadyListener> readyListeners =
                            Collections.synchronizedList(new ArrayList<AgentReadyListener>());

    /**
     * Creates a new BaseServiceAgent instance.
     * @param clientContext the client context
     * @param dependencies the list of dependencies
     */
    public BaseServiceAgent(@NonNull PlatformClientContext clientContext, @Nullable String[] dependencies) {
        // Checked first because every later constructor step dereferences the context.
        if (clientContext == null) {
            throw new IllegalArgumentException("Client context can not be null!");
        }
        this.clientContext = clientContext;
        this.appContext = clientContext.values();
        this.dependencies = dependencies;
        packageName = clientContext.values().getPackageName();
        // Every declared name starts as not ready; repeated names share one map entry, so one
        // dependencyReady call covers them.
        if (dependencies != null) {
            for (String name : dependencies) {
                dependencyStatus.put(name, false);
            }
        }
    }

    /**
     * True when there are no dependencies; otherwise false while any entry is still false. For
     * example, with dependencies A and B, after dependencyReady("A") alone this returns false.
     */
    private synchronized boolean allDependenciesReady() {
        if (dependencies != null && dependencies.length > 0) {
            for (Boolean b : dependencyStatus.values()) {
                if (b == null || !b) {
                    return false;
                }
            }
            return true;
        } else {
            return true;
        }
    }

    private void notifyReady(AgentReadyListener listener) {
        listener.onReady(this);
    }

    /**
     * True only when a status has been set and it reports an error; addReadyListener and setStatus
     * use it to choose onFailed.
     */
    private synchronized boolean isStatusReady() {
        return status != null && status.isError();
    }

    /**
     * Runs doInit and catches any Throwable, so a failing subclass still ends with a status.
     */
    private void runInit() {
        String agentName = getClass().getSimpleName();

        startTime = System.currentTimeMillis();
        try {
            doInit();
        } catch (Throwable th) {

            // The failure is logged as an ErrorOccurred event carrying the initFailure code's name
            // and numeric value. It is then stored through setStatus, so the callback and any
            // queued listeners are told.
            Status status = CommonStatus.initFailure;
            Logger.INSTANCE.logEvent(new ErrorOccurred(ErrorType.drm,
                    new com.netflix.cl.model.game.Error(status.getStatusCode().name(),
                            String.valueOf(status.getStatusCode().getValue()), null,
                            ExtCLUtils.toError(com.netflix.mediaclient.util.b.AuthFailureError.clientFailure.name(), null, th))));

            setStatus(status);
        }

    }

    @NonNull
    public final Context getAppContext() {
        return appContext;
    }
    /**
     * Performs the init.
     */
    public abstract void doInit();


    /**
     * Finds the agent that is an instance of the b.JSONException class through serviceProvider, so
     * setServiceProvider must have been called first; if no such agent exists, this throws
     * IllegalStateException.
     */
    @Override
    public com.netflix.nfgsdk.internal.graphql.b.GraphQlRepository getGraphQlRepository() {
        Agent agent = serviceProvider.getAgent(com.netflix.mediaclient.service.b.JSONException.class);

        if (agent == null) {
            throw new IllegalStateException("Network agent null - GraphQlRepository");
        }

        return ((com.netflix.mediaclient.service.b.JSONException) agent).values();
    }

    @Override
    @NonNull
    public final PlatformClientContext getClientContext() {
        return clientContext;
    }

    @Override
    public final boolean isInitialized() {
        return initCalled;
    }

    @Override
    public final synchronized boolean isReady() {
        return status != null && status.isSuccess();
    }

    @Override
    public final String[] getDependencies() {
        return dependencies;
    }

    public void setServiceProvider(ServiceProvider serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    /**
     * Accepts only a name listed in dependencies (exact match) that is not this agent's own name,
     * ignoring case. A null, self or unlisted name throws IllegalArgumentException. The name is
     * marked ready, and the return value tells whether every dependency is now ready.
     */
    @Override
    public final synchronized boolean dependencyReady(@NonNull String agentName) {
        int haveDependency = 0;
        if (agentName != null && !agentName.equalsIgnoreCase(getName())) {
            if (dependencies != null) {
                for (String name : dependencies) {
                    if (agentName.equals(name)) {
                        haveDependency = 1;
                        break;
                    }
                }
            }
        }

        if (haveDependency != 1) {
            throw new IllegalArgumentException(agentName
                    + " is not dependency of service agent: " + getClass().getSimpleName());
        }

        dependencyStatus.put(agentName, true);
        return allDependenciesReady();
    }

    private void notifyStatus(Status result) {
        statusCallback.onStatus(this, result);
    }

    /**
     * A stored success posts onReady, a stored error posts onFailed, and anything else queues the
     * listener. Holding the agent lock keeps setStatus from running between the check and the add,
     * so a listener cannot be queued after the queue was drained.
     */
    @Override
    public final synchronized void addReadyListener(@NonNull AgentReadyListener readyListener) {
        if (isReady()) {
            mainHandler.post(() -> notifyReady(readyListener));
        } else if (isStatusReady()) {
            mainHandler.post(readyListener::onFailed);
        } else {
            readyListeners.add(readyListener);
        }
    }

    /**
     * initCalled is set before scheduling, so a repeat call returns early without scheduling
     * runInit again. The callback is stored first so that a setStatus reached from runInit can
     * post to it.
     */
    public final synchronized void initialize(StatusCallback callback) {
        logE.AuthFailureError();
        String className = getClass().getSimpleName();
        if (initCalled) {
            new IllegalStateException(getClass().getSimpleName() + " init already called!");
            return;
        }
        initCalled = true;
        this.statusCallback = callback;
        new com.netflix.mediaclient.android.app.JSONException().valueOf(BaseServiceAgent.this::runInit);
    }

    private void dispatchReady(AgentReadyListener l) {
        l.onReady(this);
    }

    /**
     * Stores the status, then posts it to the callback once initialize has supplied one. Each
     * queued listener gets onReady for a success or onFailed for an error. A status that is
     * neither throws IllegalArgumentException when listeners are queued. Clearing afterwards means
     * each queued listener is notified once.
     */
    public final synchronized void setStatus(Status status) {
        this.status = status;
        String className = getClass().getSimpleName();
        status.getStatusCode().getValue();
        long exceptionTime = System.currentTimeMillis();
        if (statusCallback != null) {
            // post on the handler thread
            mainHandler.post(() -> notifyStatus(status));
        }

        // Dispatch to ready listeners
        for (AgentReadyListener listener : readyListeners) {
            if (isReady()) {
                mainHandler.post(() -> dispatchReady(listener));
            } else if (isStatusReady()) {
                mainHandler.post(listener::onFailed);
            } else {
                throw new IllegalArgumentException("Invalid state!");
            }
        }
        readyListeners.clear();
    }

    /**
     * Forwards the event to the agent found by the b.JSONException class; throws
     * IllegalStateException if none is registered.
     */
    public final void sendNetworkEvent(@NonNull com.netflix.mediaclient.c.NetworkError networkError) {
        com.netflix.mediaclient.service.b.valueOf agent = serviceProvider.getAgent(com.netflix.mediaclient.service.b.JSONException.class);
        if (agent == null) {
            throw new IllegalStateException("NetworkAgent not found!");
        }
        agent.values(networkError);
    }
}
