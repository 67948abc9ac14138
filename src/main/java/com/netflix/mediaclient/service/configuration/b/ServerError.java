/*
 * Builds the configuration request as a GET-style URL on top of the JSONException base. The query
 * holds a method=get pair, the canSendEvent text, every parameter from values.values() and an
 * optional esn pair from the ConfigurationAgent. Responses are parsed with valueOf.valueOf and
 * passed to the optional callback with CommonStatus.ok. Failures are logged as config
 * ErrorOccurred events and reported with a null result.
 */
package com.netflix.mediaclient.service.configuration.b;

import android.content.Context;

import com.netflix.cl.Logger;
import com.netflix.cl.model.event.discrete.game.ErrorOccurred;
import com.netflix.cl.model.game.ErrorType;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.configuration.ConfigurationAgent;
import com.netflix.mediaclient.service.configuration.c.getLogTag;
import com.netflix.mediaclient.util.StringUtils;
import com.netflix.mediaclient.util.TimeoutError;
import com.netflix.mediaclient.util.VolleyError;

import java.net.URLEncoder;
import java.util.List;

public final class ServerError extends JSONException {
    private ConfigurationAgent agent;
    private final getLogTag callback;
    private List<String> keys;
    private boolean sent;

    public ServerError(Context context, ConfigurationAgent configurationAgent, List<String> list, getLogTag callback) {
        super(context);
        this.agent = configurationAgent;
        this.keys = list;
        this.sent = false;
        this.callback = callback;
    }

    @Override
    public final List<String> send() {
        return this.keys;
    }

    @Override
    public final boolean ExtLogger() {
        return false;
    }

    /**
     * Returns the ESN as an extra query parameter, or null when none is available.
     */
    @Override
    public final String reinitForVppa() {
        // Request$ResourceLocationType() is called twice. If it returns null, or its esn is null,
        // the method returns null and no esn pair is added.
        if (this.agent.Request$ResourceLocationType() != null) {
            String esn = this.agent.Request$ResourceLocationType().NoConnectionError();
            if (esn != null) {
                // The one-argument URLEncoder.encode uses the platform default charset, so an esn
                // of "A B" yields "&esn=A+B".
                String esnValue = URLEncoder.encode(esn);
                return new StringBuilder("&").append("esn").append("=").append(esnValue).toString();
            }
        }
        return null;
    }

    @Override
    public final String AuthFailureError(String str) {
        String query = canSendEvent();
        StringBuilder stringBuilder = new StringBuilder(str);
        // The method pair is appended with "?" as its separator; every parameter appended after it
        // uses "&".
        stringBuilder.append(TimeoutError.buildPair("method", "get", "?"));
        stringBuilder.append(query);
        // values.values() is cast to a VolleyError multimap, where a key can hold several values.
        // Each value is URL-encoded and appended as its own pair, so a key with two values appears
        // twice in the query.
        VolleyError<String, String> params = (VolleyError) values.values();
        for (String key : params.keySet()) {
            for (String value : params.AuthFailureError(key)) {
                stringBuilder.append(TimeoutError.buildPair(key, URLEncoder.encode(value), "&"));
            }
        }
        String reinitForVppa = reinitForVppa();
        // A null or empty esn string is skipped, so the query never ends in a bare esn pair.
        if (StringUtils.isNotEmpty(reinitForVppa)) {
            stringBuilder.append(reinitForVppa);
        }
        // The builder goes to the one-argument AuthFailureError overload before the string is
        // taken, so anything that call appends ends up in the returned URL.
        AuthFailureError(stringBuilder);
        return stringBuilder.toString();
    }

    @Override
    public final Object ParseError(String str) throws com.android.volley.VolleyError {
        return valueOf.valueOf(str);
    }

    @Override
    public final void values(Object obj) {
        com.netflix.mediaclient.service.configuration.c.ServerError configData = (com.netflix.mediaclient.service.configuration.c.ServerError) obj;
        if (this.callback != null) {
            this.callback.NetworkError(configData, com.netflix.mediaclient.android.app.CommonStatus.ok);
        }
    }

    @Override
    public final void JSONException(Status status) {
        Logger.INSTANCE.logEvent(new ErrorOccurred(ErrorType.config, new com.netflix.cl.model.game.Error(status.getStatusCode().name(), String.valueOf(status.getStatusCode().getValue()), null, null)));
        if (this.callback != null) {
            this.callback.NetworkError(null, status);
        }
    }

    @Override
    public final Object ServerError() {
        // Tags this request with the CONFIG constant of net.JSONException.
        return com.netflix.mediaclient.net.JSONException.CONFIG;
    }
}
