package com.netflix.mediaclient.service.configuration.b;

import com.android.volley.VolleyError;
import com.netflix.mediaclient.android.app.Status;

import java.util.List;

/**
 * Base of the configuration requests that go through MSL on behalf of a user: the keys asked for,
 * the reply's parser and where the result or the failure goes.
 */
public abstract class values extends com.netflix.mediaclient.service.msl.a.JSONException<com.netflix.mediaclient.service.configuration.c.ServerError> {
    public abstract List<String> canSendEvent();

    public abstract Object AuthFailureError(String response) throws VolleyError;

    public abstract void JSONException(Object result);

    public abstract void JSONException(Status status);
}
