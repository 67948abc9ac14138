/*
 * Registry of agents keyed by name that also owns a started HandlerThread, the store API and an
 * activity-lifecycle tracker registered with the Application. Lookups by class return the first
 * agent that is an instance of that class, while lookups by name use the map.
 * registerAgentReadyListener finds an agent by class and hands the listener to that agent's
 * addReadyListener.
 */
package com.netflix.mediaclient.service;

import android.app.Application;
import android.content.Context;
import android.os.HandlerThread;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.mediaclient.android.app.AppVisibility;
import com.netflix.mediaclient.android.app.AppVisibilityTracker;
import com.netflix.nfgsdk.internal.PlatformClientContext;
import com.netflix.nfgsdk.internal.storage.NgpStoreApi;
import com.netflix.nfgsdk.ui.SdkUiVisibility;

import java.util.HashMap;
import java.util.Map;

public final class ServiceProviderImpl implements ServiceProvider {

    private final Map<String, Agent> agentsByName;
    private HandlerThread handlerThread;
    private final NgpStoreApi storeApi;
    private final Context appContext;
    private final AppVisibilityTracker lifecycleCallbacks;

    /**
     * The HandlerThread is created before validation but started only after all three checks pass,
     * so a rejected argument leaves no running thread.
     */
    public ServiceProviderImpl(@NonNull PlatformClientContext clientContext, @NonNull Agent[] agents) {
        agentsByName = new HashMap<>();
        handlerThread = new HandlerThread("nfagent");

        if (agents == null) {
            throw new IllegalArgumentException("Agent list can not be null!");
        } else if (clientContext == null) {
            throw new IllegalArgumentException("Game context can not be null!");
        } else if (clientContext.values() == null) {
            throw new IllegalArgumentException("Android application context can not be null!");
        }
        handlerThread.start();
        appContext = clientContext.values();

        // populate map for fast lookups
        for (Agent agent : agents) {
            // Agents with the same name overwrite each other, so the last one in the array is
            // kept.
            agentsByName.put(agent.getName(), agent);
        }

        // One tracker backs both getAppLifecycle and getSdkLifecycle. The store API is given this
        // provider once its agent map is filled. The cast below requires the application context
        // to be an Application, otherwise it throws ClassCastException.
        lifecycleCallbacks = new AppVisibilityTracker();
        storeApi = NgpStoreApi.createNgpStoreApi(clientContext, this);
        ((Application)appContext.getApplicationContext())
                .registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    @NonNull
    @Override
    public final AppVisibility getAppLifecycle() {
        return lifecycleCallbacks;
    }

    @NonNull
    @Override
    public final SdkUiVisibility getSdkLifecycle() {
        return lifecycleCallbacks;
    }

    @NonNull
    @Override
    public final HandlerThread getHandlerThread() {
        return handlerThread;
    }

    @NonNull
    @Override
    public final NgpStoreApi getStoreApi() {
        return storeApi;
    }

    @Nullable
    @Override
    public final <T> T getAgent(@NonNull Class<T> clazz) {
        // HashMap order is unspecified, so when several agents are instances of clazz, which one
        // is returned is not fixed; returns null when none match.
        for (Agent a : agentsByName.values()) {
            if (clazz.isInstance(a)) {
                return clazz.cast(a);
            }
        }
        return null;
    }

    @Nullable
    @Override
    public final Agent getAgentByName(@NonNull String name) {
        if (name == null) {
            return null;
        }
        return agentsByName.get(name);
    }

    /**
     * A null class, a null listener or a class no agent matches throws IllegalStateException.
     * Otherwise the listener goes to the first matching agent's addReadyListener.
     */
    @Override
    public final void registerAgentReadyListener(@NonNull Class clazz, @NonNull AgentReadyListener listener) {
        Agent agent = null;

        if (clazz == null) {
            throw new IllegalStateException(" registerAgentReadyListener - clazz is null");
        } else if (listener == null) {
            throw new IllegalStateException(" registerAgentReadyListener - listener is null");
        }

        for (Agent a : agentsByName.values()) {
            if (clazz.isInstance(a)) {
                agent = a;
                break;
            }
        }

        if (agent == null) {
            throw new IllegalStateException("Agent is not supported: " + clazz.getSimpleName());
        }

        String logAgentName = agent.getName();
        agent.addReadyListener(listener);
    }
}
