package com.netflix.mediaclient.servicemgr;

import com.netflix.mediaclient.StatusCode;

/**
 * The service manager as MslCallbacks sees it: told a status that the platform cannot go on with
 * (an ESN migration that MSL asks for while the app is in front).
 */
public interface JSONException {
    void JSONException(StatusCode statusCode);
}
