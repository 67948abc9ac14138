package com.netflix.mediaclient.service;

/**
 * The SDK's platform: its agents, started together on the first request.
 */
public interface NetflixPlatform {
    /** Starts the agents, unless they are started or starting already. */
    void NetworkError();

    /** True once the agents started successfully. */
    boolean JSONException();

    ServiceProvider AuthFailureError();

    /** Told the user agent once the start succeeded, or the status if it failed. */
    void AuthFailureError(AgentStatusListener listener);
}
