package com.netflix.mediaclient.service.e.a.b;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.netflix.mediaclient.util.StringUtils;

/**
 * Base for requests whose URL may carry a tag. The tag source is ServerError(), and canSendEvent()
 * is called both when the URL is built and when a response is parsed.
 */
public abstract class TaggedRequest
extends com.netflix.mediaclient.service.webclient.volley.AuthFailureError {
    public com.netflix.mediaclient.service.webclient.JSONException listener;

    public TaggedRequest(Context context) {
        super(context, 1);
    }

    // Appends the request tag to the URL as a query parameter when it is valid.
    @Override
    public final String AuthFailureError(String url) {
        // A non-String tag object is turned into text with toString(). A null tag stays null and
        // still goes through the StringUtils check.
        Object object = this.ServerError();
        String tag;
        if (object instanceof String) {
            tag = (String)object;
        } else if (object != null) {
            tag = object.toString();
        } else {
            tag = null;
        }
        if (StringUtils.isNotEmpty(tag)) {
            StringBuilder builder = new StringBuilder();
            builder.append(url);
            // Picks the separator from the URL. "/p?a=1" becomes "/p?a=1&TAG=x", and "/p" becomes
            // "/p?TAG=x".
            builder.append(url.contains("?") ? "&TAG=" : "?TAG=");
            builder.append(tag);
            url = builder.toString();
        }
        this.canSendEvent();
        return url;
    }

    @Override
    public final void NetworkError(com.netflix.mediaclient.service.webclient.JSONException listener) {
        this.listener = listener;
        this.Request(this.send());
    }

    @Override
    public final Object Request$ResourceLocationType(String response) throws VolleyError {
        this.canSendEvent();
        return "OK";
    }

    @Override
    public final Request.Priority logD() {
        return Request.Priority.LOW;
    }

    public abstract String canSendEvent();

    public abstract String send();

}
