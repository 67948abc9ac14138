package com.netflix.mediaclient.service.webclient.volley;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.android.app.NetflixStatus;
import com.netflix.mediaclient.android.app.Status;

import java.net.URLEncoder;
import java.util.List;

/**
 * Base of the plain web GET requests for a list of keys (the device configuration): the web client
 * that the sender hands over (values) gives the URL and the parameters every request carries; the
 * reply is parsed by ParseError and delivered to values(result), a failure to JSONException(status):
 * SERVER_ERROR when the server answered with an error, NETWORK_ERROR when it could not be reached
 * or its reply not read.
 */
public abstract class NetworkError<T> extends AuthFailureError<T> {
    protected final Context JSONException_5;
    public com.netflix.mediaclient.service.webclient.JSONException values;

    public NetworkError(Context context) {
        super(context, Request.Method.GET);
        this.JSONException_5 = context;
    }

    /** The keys asked for. */
    public abstract List<String> send();

    /** A flag of the request (false for the configuration) that nothing in this build reads. */
    public abstract boolean ExtLogger();

    /** The request's own extra query parameters, or null. */
    public abstract String reinitForVppa();

    public abstract Object ParseError(String response) throws VolleyError;

    public abstract void values(Object result);

    public abstract void JSONException(Status status);

    /** The keys as the API's path parameters: &path=['key'] for each. */
    public final String canSendEvent() {
        StringBuilder query = new StringBuilder();
        for (String key : send()) {
            query.append("&path=").append(URLEncoder.encode("['" + key + "']"));
        }
        return query.toString();
    }

    /** Sees the whole URL before it is sent. */
    public void AuthFailureError(StringBuilder url) {
    }

    @Override
    public final Object Request$ResourceLocationType(String response) throws VolleyError {
        return ParseError(response);
    }

    @Override
    protected final void onResponse(Object result) {
        values(result);
    }

    @Override
    protected final void onError(VolleyError error) {
        JSONException(new NetflixStatus(error instanceof ServerError ? StatusCode.SERVER_ERROR : StatusCode.NETWORK_ERROR));
    }
}
