package com.netflix.mediaclient.service;

import androidx.annotation.NonNull;

import com.netflix.nfgsdk.internal.PlatformClientContext;

/**
 * A service of the platform. It is started once its dependencies, named by getName, are ready,
 * and it reports when it is ready itself.
 */
public interface Agent {
    String getName();

    String[] getDependencies();

    boolean isReady();

    boolean isInitialized();

    /**
     * Marks one dependency ready; true once all are.
     */
    boolean dependencyReady(@NonNull String agentName);

    void addReadyListener(@NonNull AgentReadyListener readyListener);

    @NonNull
    PlatformClientContext getClientContext();

    com.netflix.nfgsdk.internal.graphql.b.GraphQlRepository getGraphQlRepository();
}
