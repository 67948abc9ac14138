package com.netflix.mediaclient.service;

/**
 * Told once, when the agent finished its start: with the agent if it is ready, else onFailed.
 */
public interface AgentReadyListener<T extends Agent> {
    void onReady(T agent);

    void onFailed();
}
