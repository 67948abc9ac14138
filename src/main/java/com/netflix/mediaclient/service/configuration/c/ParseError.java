/*
 * A logVx request variant that appends the signed request bytes to the base query string and sets
 * fixed Accept, User-Agent and Content-Type headers on the HttpPost.
 */
package com.netflix.mediaclient.service.configuration.c;

import org.apache.http.client.methods.HttpPost;

public final class ParseError extends logVx {
    public ParseError(com.netflix.mediaclient.b.e.values.NetworkError networkError, logI callback) {
        super(networkError, callback);
    }

    @Override
    public final String JSONException() {
        // The bytes from JSONException.valueOf() become a string using the platform default
        // charset and are appended after the base query text.
        return JSONException.JSONException() + "&signedRequest=" + new String(JSONException.valueOf());
    }

    @Override
    public final void values(HttpPost httpPost) {
        httpPost.setHeader("Accept", "*/*");
        httpPost.setHeader("User-Agent", "Widevine CDM v1.0");
        httpPost.setHeader("Content-Type", "application/json");
    }
}
