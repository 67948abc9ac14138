/*
 * Sends a configuration request through the registry-based path and reports the result to an
 * optional getLogTag callback. It holds the requested keys and parses a response string into
 * config data with valueOf.valueOf. A successful parse reaches the callback with CommonStatus.ok.
 * A failure is first logged as a config ErrorOccurred event, then sent to the callback with a null
 * result and the failing status.
 */
package com.netflix.mediaclient.service.configuration.b;

import android.content.Context;

import com.android.volley.VolleyError;
import com.netflix.cl.Logger;
import com.netflix.cl.model.event.discrete.game.ErrorOccurred;
import com.netflix.cl.model.game.ErrorType;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.configuration.c.getLogTag;

import java.util.List;

public final class AuthFailureError extends values {
    private final List<String> keys;
    private final getLogTag callback;

    /**
     * The context argument is accepted but not stored; only the key list and the callback are
     * kept.
     */
    public AuthFailureError(Context context, List<String> list, getLogTag callback) {
        this.keys = list;
        this.callback = callback;
    }

    @Override
    public final List<String> canSendEvent() {
        return this.keys;
    }

    @Override
    public final Object AuthFailureError(String str) throws VolleyError {
        return valueOf.valueOf(str);
    }

    @Override
    public final void JSONException(Object obj) {
        com.netflix.mediaclient.service.configuration.c.ServerError configData = (com.netflix.mediaclient.service.configuration.c.ServerError) obj;
        // The callback may be null; in that case the parsed data is simply dropped.
        if (this.callback != null) {
            this.callback.NetworkError(configData, com.netflix.mediaclient.android.app.CommonStatus.ok);
        }
    }

    @Override
    public final void JSONException(Status status) {
        // The logged error carries the status code's enum name and, as text, its numeric value.
        Logger.INSTANCE.logEvent(new ErrorOccurred(ErrorType.config, new com.netflix.cl.model.game.Error(status.getStatusCode().name(), String.valueOf(status.getStatusCode().getValue()), null, null)));
        if (this.callback != null) {
            this.callback.NetworkError(null, status);
        }
    }
}
