/*
 * Sends a byte body over an MSL channel and returns the response as a logEx.
 */
package com.netflix.msl.client.c;

import com.netflix.mediaclient.util.logEx;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.Map;

public final class JSONException extends NoConnectionError {
    public JSONException(com.netflix.msl.client.valueOf client) {
        super(client);
    }

    public final logEx valueOf(byte[] body, Map<String, String> map, String name, com.netflix.msl.g.JSONException messageContext, List<Object> list) throws IOException, MslException, MslErrorException {
        Boolean bool = Boolean.FALSE;
        // The target URL comes from the client's request settings: Request().valueOf() is passed
        // into Request().values().
        URL url = new URL(this.context.getLogTag().Request().values(this.context.getLogTag().Request().valueOf()));
        // The builder chain fixes the Boolean flag to false and sets both trailing boolean options
        // to true. Body, name and message context are the caller's.
        com.netflix.msl.client.NoConnectionError request = com.netflix.msl.client.NoConnectionError.NoConnectionError().JSONException(messageContext).NetworkError(this.context).JSONException(body).valueOf(name).values(bool).AuthFailureError(this.context.logD()).NetworkError(true).JSONException(true).JSONException();
        com.netflix.msl.client.valueOf.NetworkError networkError = new com.netflix.msl.client.valueOf.NetworkError();
        com.netflix.msl.client.e.Request$ResourceLocationType locationType = this.context.getLogTag();
        AuthFailureError callback = this.context.logI();
        // The connection records the callers' header map and annotations; NoConnectionError later
        // reads response headers through it.
        networkError.valueOf = new Request$ResourceLocationType(locationType, callback, url, map, list);
        // Stores the pending channel result whose get() AuthFailureError blocks on, so this field
        // must be set before the super call.
        networkError.JSONException = this.context.logVDump().AuthFailureError(this.context.TimeoutError(), request, networkError.valueOf);
        try {
            return super.AuthFailureError(networkError);
        } finally {
            // Runs after success and after every exception, so the holder is always passed to this
            // helper.
            com.netflix.msl.client.h.valueOf.JSONException(networkError);
        }
    }
}
