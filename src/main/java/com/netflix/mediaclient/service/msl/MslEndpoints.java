/*
 * Gives the MSL client its network endpoints and connectivity checks. URLs are built by the
 * configuration agent's NoConnectionError() object, connections are opened by the injected HTTP
 * client, and connectivity is read with NetworkUtils.isConnected on the app context. Three paths
 * are fixed strings, and the event path matches the one EventRequest uses.
 */
package com.netflix.mediaclient.service.msl;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.netflix.mediaclient.service.configuration.ConfigurationAgent;
import com.netflix.msl.client.e.ParseError;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.Map;

public final class MslEndpoints
implements ParseError {
    private final ConfigurationAgent configAgent;
    private final com.netflix.mediaclient.net.values httpClient;

    public MslEndpoints(@NonNull ConfigurationAgent configurationAgent, @NonNull com.netflix.mediaclient.net.values httpClient) {
        this.configAgent = configurationAgent;
        this.httpClient = httpClient;
    }

    @Override
    public final com.netflix.msl.client.c.valueOf NetworkError(String url, Map<String, String> map, Object object, List<Object> list) throws IOException {
        Request.Priority priority = Request.Priority.NORMAL;
        // Only the URL, the header map and the body object reach createConnection.
        return this.httpClient.createConnection(url, map, object);
    }

    @Override
    @NonNull
    public final URL NetworkError(@NonNull String path) {
        // Gives the URL form of a path; values(path) below gives the String form from the same
        // object.
        return this.configAgent.NoConnectionError().values(path);
    }

    @Override
    @NonNull
    public final String values(@NonNull String path) {
        return this.configAgent.NoConnectionError().JSONException(path);
    }

    @Override
    public final boolean NetworkError() {
        // Reads connectivity fresh on each call, through the agent's application context.
        return com.netflix.mediaclient.util.NetworkUtils.isConnected(this.configAgent.getAppContext());
    }

    @Override
    @NonNull
    public final URL JSONException() {
        // The MSL endpoint URL is built from the fixed "/msl" path.
        return this.configAgent.NoConnectionError().NetworkError("/msl");
    }

    @Override
    @NonNull
    public final String values() {
        return "/android/7.64/api";
    }

    @Override
    @NonNull
    public final String valueOf() {
        // Same path that EventRequest.canSendEvent() returns.
        return "/ichnaea/cl2";
    }
}
