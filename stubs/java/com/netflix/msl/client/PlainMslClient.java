// Stand-in for the secure-messaging (MSL) library of the SDK's maker, which is not available: the
// MSL client. The real client wraps each message in MSL (entity and user authentication, key
// exchange, encryption); this one carries the payload as it is, in a plain HTTP POST on the
// connection that the project's URL provider opens, and hands the reply back unchanged. The
// operations that only the MSL protocol has (key sets, server time) are not available. Of the
// tokens it keeps the user-ID tokens that a sign-in left in the MSL store that it is given (the SDK's
// MslStore, "nf_msl_store_json" in its preferences, here {"userIdTokens": {"<user id>": "<token>"}}):
// a user with one is known.
// A message on behalf of a user (the key it is sent with, else the user that the SDK's user agent
// names as current) carries that user's token in the X-MSL-UserIdToken header, as an MSL header
// carries it; a reply that issues user-ID tokens (X-MSL-UserIdToken: "<user id> <token>", one per
// user) has them stored, and one that ends a user's authentication (X-MSL-Logout: "<user id>")
// has its token dropped.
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
    private final com.netflix.msl.client.e.AuthFailureError store;
    private final Context context;

    public PlainMslClient(ParseError urlProvider, com.netflix.msl.client.e.AuthFailureError store, Context context) {
        this.urlProvider = urlProvider;
        this.store = store;
        this.context = context;
    }

    @Override
    public logEx JSONException(String url, byte[] body, Map<String, String> headers, String key, com.netflix.msl.g.JSONException messageContext, Boolean flag, Object tag, List<Object> annotations, boolean firstOption, boolean secondOption) throws IOException {
        Map<String, String> sent = new java.util.HashMap<>(headers == null ? java.util.Collections.emptyMap() : headers);
        String token = userIdToken(key != null ? key : PreferenceUtils.getString(context, "useragent_current_profile_id", null));
        if (token != null) {
            sent.put(USER_ID_TOKEN, token);
        }
        com.netflix.msl.client.c.valueOf connection = urlProvider.NetworkError(url, sent, tag, annotations);
        try {
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            byte[] reply;
            try (InputStream in = connection.getInputStream()) {
                reply = in.readAllBytes();
            }
            Map<String, List<String>> replyHeaders = connection.getHeaderFields();
            keepTokens(replyHeaders);
            return new logEx(reply, replyHeaders);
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
        return userIdToken(key) != null ? new com.netflix.msl.j.NoConnectionError() : null;
    }

    private static final String USER_ID_TOKEN = "X-MSL-UserIdToken";

    private JSONObject tokens() {
        String json = store.AuthFailureError();
        try {
            JSONObject tokens = json == null ? null : new JSONObject(json).optJSONObject("userIdTokens");
            return tokens != null ? tokens : new JSONObject();
        } catch (org.json.JSONException e) {
            return new JSONObject();
        }
    }

    private String userIdToken(String userId) {
        return userId == null ? null : tokens().optString(userId, null);
    }

    private synchronized void keepTokens(Map<String, List<String>> replyHeaders) {
        JSONObject tokens = tokens();
        boolean changed = false;
        for (Map.Entry<String, List<String>> header : replyHeaders.entrySet()) {
            if (header.getKey() == null) {
                continue;
            }
            for (String value : header.getValue()) {
                if (header.getKey().equalsIgnoreCase(USER_ID_TOKEN)) {
                    String[] issued = value.split(" ", 2);
                    try {
                        tokens.put(issued[0], issued[1]);
                    } catch (org.json.JSONException | ArrayIndexOutOfBoundsException e) {
                        continue;
                    }
                    changed = true;
                } else if (header.getKey().equalsIgnoreCase("X-MSL-Logout")) {
                    changed |= tokens.remove(value) != null;
                }
            }
        }
        if (changed) {
            try {
                store.values(new JSONObject().put("userIdTokens", tokens).toString());
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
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
