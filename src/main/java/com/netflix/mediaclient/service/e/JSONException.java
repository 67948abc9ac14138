/*
 * Agent extension declaring five logging operations; two of them must run on the main thread.
 */
package com.netflix.mediaclient.service.e;

import androidx.annotation.MainThread;

import com.netflix.mediaclient.service.Agent;

/**
 * Logging agent.
 */
public interface JSONException extends Agent {
    void NoConnectionError();

    @MainThread
    void ParseError();

    @MainThread
    void Request$ResourceLocationType();

    void TimeoutError();

    long VolleyError();
}
