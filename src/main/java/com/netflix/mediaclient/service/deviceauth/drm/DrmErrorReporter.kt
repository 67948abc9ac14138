package com.netflix.mediaclient.service.deviceauth.drm

import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.error.category.ErrorCategory

/**
 * Reports the device DRM's errors, as the MSL crypto provider's error reporter
 * (configuration/c/AuthFailureError) does; configuration/c/JSONException logs them as DRM errors.
 */
interface DrmErrorReporter : com.netflix.mediaclient.service.configuration.c.AuthFailureError {
    fun reportError(category: ErrorCategory, statusCode: StatusCode, throwable: Throwable?)
}
