package com.netflix.mediaclient.service.msl.a

import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry

/**
 * Base of the requests that are sent through MSL, on behalf of the user that the registry names
 * (none: the device alone).
 */
abstract class JSONException<T> : com.netflix.mediaclient.c.NetworkError() {
    var credentials: MSLUserCredentialRegistry? = null
        private set

    fun JSONException(registry: MSLUserCredentialRegistry?) {
        credentials = registry
    }
}
