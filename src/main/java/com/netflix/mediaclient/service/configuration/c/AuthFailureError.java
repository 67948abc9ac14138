/*
 * Callback for reporting an error together with its source, status code and an optional throwable.
 */
package com.netflix.mediaclient.service.configuration.c;

import com.netflix.mediaclient.StatusCode;

public interface AuthFailureError {
    void AuthFailureError(com.netflix.mediaclient.service.error.a.values source, StatusCode statusCode, Throwable throwable);
}
