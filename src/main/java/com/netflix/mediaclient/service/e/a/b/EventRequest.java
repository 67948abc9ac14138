/*
 * An MSL request that sends events to the "/ichnaea/cl2" path with a JSON content type and low
 * priority, then reports the result to an optional listener under the constructor's tag. The
 * success callback JSONException(Object) calls onEventsDelivered(tag), and the failure callback
 * JSONException(Status) calls onEventsDeliveryFailed(tag). send() returns the URL given to the
 * constructor, and response decoding is handed to Logger().NetworkError.
 */
package com.netflix.mediaclient.service.e.a.b;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.util.logEx;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;

import java.io.IOException;
import java.util.Map;

public final class EventRequest
extends NetworkError {
    /**
     * May be null, so both delivery callbacks check it before use.
     */
    private com.netflix.mediaclient.service.e.a.valueOf listener;
    private String tag;
    private String url;

    public EventRequest(String tag, String url, com.netflix.mediaclient.service.e.a.valueOf listener) {
        this.listener = listener;
        this.tag = tag;
        this.url = url;
    }

    @Override
    public final logEx AuthFailureError(byte[] body, Map map, String value, com.netflix.msl.g.JSONException mslContext) throws IOException, MslException, MslErrorException {
        // Decodes the body, the header map and the MSL context through the Logger() helper,
        // passing logE() as its last argument.
        return this.Logger().NetworkError(body, map, value, mslContext, this.logE());
    }

    @Override
    public final void JSONException(Status status) {
        valueOf_4.logDx();
        if (this.listener != null) {
            this.listener.onEventsDeliveryFailed(this.tag);
        }
    }

    @Override
    public final Object ServerError() {
        return com.netflix.mediaclient.net.JSONException.LOG_CLV2;
    }

    @Override
    public final Map<String, String> VolleyError() throws com.android.volley.AuthFailureError {
        // Begins with the headers the base class supplies; put replaces any Content-Type they
        // already hold.
        Map<String, String> map = super.VolleyError();
        map.put("Content-Type", "application/json");
        return map;
    }

    @Override
    public final Request.Priority logD() {
        return Request.Priority.LOW;
    }

    @Override
    public final String send() {
        return this.url;
    }

    @Override
    public final void JSONException(Object object) {
        if (this.listener != null) {
            this.listener.onEventsDelivered(this.tag);
        }
    }

    @Override
    public final Object ExtLogger() throws VolleyError {
        // The parsed result is always the fixed text "OK", whatever the response was.
        return "OK";
    }

    @Override
    public final String canSendEvent() {
        return "/ichnaea/cl2";
    }

    @Override
    public final String logDx() {
        return "application/json";
    }
}
