/*
 * Chooses how a configuration request for a key list is sent. With an MSLUserCredentialRegistry it
 * builds an AuthFailureError request and hands it the registry. Without one it falls back to a
 * ServerError request that uses the stored ConfigurationAgent. In both cases the same key list and
 * callback receive the outcome.
 */
package com.netflix.mediaclient.service.configuration.b;

import android.content.Context;

import com.netflix.mediaclient.service.configuration.ConfigurationAgent;
import com.netflix.mediaclient.service.configuration.c.getLogTag;
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry;

import java.util.List;

public final class NetworkError {
    private ConfigurationAgent agent;
    private Context context;

    public NetworkError(Context context, ConfigurationAgent configurationAgent) {
        this.context = context;
        this.agent = configurationAgent;
    }

    public final com.netflix.mediaclient.c.NetworkError values(MSLUserCredentialRegistry registry, List<String> list, getLogTag callback) {
        if (registry != null) {
            // The registry is given to the new request before it is returned, so callers receive
            // it already bound to that registry.
            com.netflix.mediaclient.service.msl.a.JSONException<com.netflix.mediaclient.service.configuration.c.ServerError> configRequest = new AuthFailureError(this.context, list, callback);
            configRequest.JSONException(registry);
            return configRequest;
        }
        return new ServerError(this.context, this.agent, list, callback);
    }
}
