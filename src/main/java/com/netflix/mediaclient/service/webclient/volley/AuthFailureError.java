package com.netflix.mediaclient.service.webclient.volley;

import android.content.Context;

import androidx.annotation.Nullable;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.netflix.mediaclient.service.webclient.UserCredentialRegistry;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Base of the web requests that go out over Volley as plain HTTP, not through MSL. The sender
 * hands the request the web client (NetworkError), which sets its URL (Request, through the
 * AuthFailureError(url) hook), and queues its Volley request (toVolleyRequest): the body goes with
 * the request's method, the reply is parsed by Request$ResourceLocationType and delivered to
 * onResponse, a failure to onError.
 */
public abstract class AuthFailureError<T> extends com.netflix.mediaclient.c.NetworkError {
    protected final Context context;
    private final int method;
    private String url;
    @Nullable
    private UserCredentialRegistry credentials;

    public AuthFailureError(Context context, int method) {
        this.context = context;
        this.method = method;
    }

    /** The user on whose behalf the request goes out. */
    public final void AuthFailureError(@Nullable UserCredentialRegistry credentials) {
        this.credentials = credentials;
    }

    /** The request's tag. */
    public Object ServerError() {
        return null;
    }

    public final void Request(String url) {
        this.url = AuthFailureError(url);
    }

    /** The URL the request goes to, made from the given one. */
    public String AuthFailureError(String url) {
        return url;
    }

    public abstract void NetworkError(com.netflix.mediaclient.service.webclient.JSONException webClient);

    /** Parses the reply body. */
    public abstract Object Request$ResourceLocationType(String response) throws VolleyError;

    public Request.Priority logD() {
        return Request.Priority.NORMAL;
    }

    /** The request's own headers, or null for none. */
    public Map<String, String> VolleyError() throws com.android.volley.AuthFailureError {
        return null;
    }

    protected abstract void onResponse(Object result);

    protected abstract void onError(VolleyError error);

    public final Request<Object> toVolleyRequest() {
        return new Request<Object>(method, url, AuthFailureError.this::onError) {
            @Override
            public byte[] getBody() {
                return AuthFailureError.this.getBody();
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
                Map<String, String> headers = VolleyError();
                return headers != null ? headers : super.getHeaders();
            }

            @Override
            public Priority getPriority() {
                return logD();
            }

            @Override
            protected Response<Object> parseNetworkResponse(NetworkResponse response) {
                try {
                    return Response.success(Request$ResourceLocationType(new String(response.data, StandardCharsets.UTF_8)), null);
                } catch (VolleyError e) {
                    return Response.error(e);
                }
            }

            @Override
            protected void deliverResponse(Object result) {
                onResponse(result);
            }
        };
    }
}
