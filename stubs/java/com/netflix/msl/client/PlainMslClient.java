// Stand-in for the secure-messaging (MSL) library of the SDK's maker, which is not available: the
// MSL client. The real client wraps each message in MSL (entity and user authentication, key
// exchange, encryption); this one carries the payload as it is, in a plain HTTP POST on the
// connection that the project's URL provider opens, and hands the reply back unchanged. The
// operations that only the MSL protocol has (key sets, server time) are not available. Of the
// tokens it keeps the user-ID tokens that a sign-in left in the MSL store ("nf_msl_store_json" in
// the SDK's preferences, here {"userIdTokens": {"<user id>": "<token>"}}): a user with one is known.
package com.netflix.msl.client;

import android.content.Context;

import com.netflix.mediaclient.util.PreferenceUtils;
import com.netflix.mediaclient.util.TimeoutError;
import com.netflix.mediaclient.util.logEx;
import com.netflix.msl.client.e.ParseError;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

public final class PlainMslClient implements ServerError {
    private final ParseError urlProvider;
    private final Context context;

    public PlainMslClient(ParseError urlProvider, Context context) {
        this.urlProvider = urlProvider;
        this.context = context;
    }

    @Override
    public logEx JSONException(String url, byte[] body, Map<String, String> headers, String key, com.netflix.msl.g.JSONException messageContext, Boolean flag, Object tag, List<Object> annotations, boolean firstOption, boolean secondOption) throws IOException {
        com.netflix.msl.client.c.valueOf connection = urlProvider.NetworkError(url, headers, tag, annotations);
        try {
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            byte[] reply;
            try (InputStream in = connection.getInputStream()) {
                reply = in.readAllBytes();
            }
            return new logEx(reply, connection.getHeaderFields());
        } finally {
            connection.disconnect();
        }
    }

    /** Sends to the client-log endpoint, as the MSL client does when no URL is given. */
    @Override
    public logEx NetworkError(byte[] body, Map<String, String> headers, String key, com.netflix.msl.g.JSONException messageContext, List<Object> annotations) throws IOException {
        return JSONException(urlProvider.values(urlProvider.valueOf()), body, headers, key, messageContext, Boolean.FALSE, key, annotations, false, false);
    }

    @Override
    public AuthFailureError AuthFailureError(byte[] data) {
        return new AuthFailureError(data);
    }

    @Override
    public boolean NoConnectionError() {
        throw unavailable();
    }

    @Override
    public void ParseError() {
        throw unavailable();
    }

    @Override
    public com.netflix.msl.j.NoConnectionError AuthFailureError(String key) {
        String store = PreferenceUtils.getString(context, "nf_msl_store_json", null);
        try {
            JSONObject tokens = store == null ? null : new JSONObject(store).optJSONObject("userIdTokens");
            return tokens != null && tokens.has(key) ? new com.netflix.msl.j.NoConnectionError() : null;
        } catch (org.json.JSONException e) {
            return null;
        }
    }

    @Override
    public String JSONException(String url, String method, Map<String, String> headers, String params, String body) {
        throw unavailable();
    }

    @Override
    public JSONObject JSONException(JSONObject request, List<Object> annotations) {
        throw unavailable();
    }

    @Override
    public boolean NetworkError(String first, String second) {
        throw unavailable();
    }

    @Override
    public JSONObject NetworkError(Long first, Long second, byte[] data) {
        throw unavailable();
    }

    @Override
    public TimeoutError Request$ResourceLocationType() {
        throw unavailable();
    }

    @Override
    public void valueOf(String first, String second) {
        throw unavailable();
    }

    @Override
    public JSONObject valueOf(String url, JSONObject request, List<Object> annotations) {
        throw unavailable();
    }

    @Override
    public JSONObject values(Long first, Long second) {
        throw unavailable();
    }

    private static UnsupportedOperationException unavailable() {
        return new UnsupportedOperationException("Not part of the plain transport of the MSL stand-in");
    }
}
