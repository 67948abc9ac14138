/*
 * Abstract base for configuration requests built on the volley NetworkError request type. It adds
 * common headers to every outgoing request and takes its URL from a webclient request object.
 */
package com.netflix.mediaclient.service.configuration.b;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public abstract class JSONException<T> extends com.netflix.mediaclient.service.webclient.volley.NetworkError<T> {
    public JSONException(Context context) {
        super(context);
    }

    @Override
    public final Map<String, String> VolleyError() throws com.android.volley.AuthFailureError {
        // The superclass may return null headers, so a fresh map is created before the common
        // headers are added.
        Map<String, String> headers = super.VolleyError();
        if (headers == null) {
            headers = new HashMap();
        }
        com.netflix.mediaclient.util.HkdfParameters.addCommonHeaders(JSONException_5, headers);
        return headers;
    }

    @Override
    public final void NetworkError(com.netflix.mediaclient.service.webclient.JSONException request) {
        // The request is stored in the inherited field before Request is called with the string it
        // builds from a null argument.
        this.values = request;
        Request(request.AuthFailureError((String) null));
    }
}
