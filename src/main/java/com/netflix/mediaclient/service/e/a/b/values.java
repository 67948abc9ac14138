package com.netflix.mediaclient.service.e.a.b;

import android.content.Context;

import com.android.volley.VolleyError;

/**
 * A client-log upload as a plain web request (not through MSL): the events go to the upload URL,
 * tagged; the listener hears whether they were delivered.
 */
public final class values extends TaggedRequest {
    private final String tag;
    private final String url;
    private final com.netflix.mediaclient.service.e.a.valueOf listener;

    public values(Context context, String tag, String url, com.netflix.mediaclient.service.e.a.valueOf listener) {
        super(context);
        this.tag = tag;
        this.url = url;
        this.listener = listener;
    }

    @Override
    public Object ServerError() {
        return tag;
    }

    @Override
    public String canSendEvent() {
        return "/ichnaea/cl2";
    }

    @Override
    public String send() {
        return url;
    }

    @Override
    protected void onResponse(Object result) {
        if (listener != null) {
            listener.onEventsDelivered(tag);
        }
    }

    @Override
    protected void onError(VolleyError error) {
        if (listener != null) {
            listener.onEventsDeliveryFailed(tag);
        }
    }
}
