package com.netflix.mediaclient.service.webclient;

import com.netflix.mediaclient.util.logVDump;

/**
 * The web client's side of a plain web request: the network agent hands it to each request when it
 * sends it. It gives the URL of the server's API and the parameters that every request carries.
 */
public interface JSONException {
    /** The URL of the path on the server, of the API when the path is null. */
    String AuthFailureError(String path);

    /** The parameters that every request carries (none in this build). */
    logVDump<String, String> values();
}
