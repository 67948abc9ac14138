package com.netflix.mediaclient.service.e.a.b;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.util.logEx;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;
import com.netflix.msl.client.ServerError;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the client-log uploads that go through MSL: the MSL agent hands the request its MSL
 * client (upload), the request sends its body with its headers (AuthFailureError(...)) and parses
 * the reply (ExtLogger()); the agent then reports the result or the failure to it.
 */
public abstract class NetworkError extends com.netflix.mediaclient.service.msl.a.JSONException<String> {
    /** The uploads' debug log. */
    protected static final UploadLog valueOf_4 = new UploadLog();

    private ServerError client;

    /** Sends the body through the client and returns the parsed reply. */
    public final Object upload(ServerError client) throws Exception {
        this.client = client;
        AuthFailureError(getBody(), VolleyError(), String.valueOf(ServerError()), null);
        return ExtLogger();
    }

    /** The MSL client that the agent handed over. */
    protected final ServerError Logger() {
        return client;
    }

    /** What the client notes with the message (nothing). */
    @Nullable
    protected final List<Object> logE() {
        return null;
    }

    public abstract logEx AuthFailureError(byte[] body, Map map, String value, com.netflix.msl.g.JSONException mslContext) throws IOException, MslException, MslErrorException;

    public abstract void JSONException(Status status);

    public abstract void JSONException(Object result);

    public abstract Object ServerError();

    /** The request's headers; subclasses add theirs to this map. */
    public Map<String, String> VolleyError() throws AuthFailureError {
        return new HashMap<>();
    }

    public abstract Request.Priority logD();

    /** The URL of the upload. */
    public abstract String send();

    public abstract Object ExtLogger() throws VolleyError;

    /** The endpoint path. */
    public abstract String canSendEvent();

    /** The body's content type. */
    public abstract String logDx();

    public static final class UploadLog {
        public void logDx() {
            Log.debug("nf_log_upload", "client-log upload failed");
        }
    }
}
