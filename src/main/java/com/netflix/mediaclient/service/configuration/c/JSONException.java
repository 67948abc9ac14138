/*
 * Reports errors through both this package's AuthFailureError interface and DrmErrorReporter;
 * reportError simply delegates to AuthFailureError. Each report is logged as a drm ErrorOccurred
 * event. A non-null throwable is also passed on to a separate handler.
 */
package com.netflix.mediaclient.service.configuration.c;

import com.netflix.cl.Logger;
import com.netflix.cl.model.event.discrete.game.ErrorOccurred;
import com.netflix.cl.model.game.ErrorType;
import com.netflix.cl.util.ExtCLUtils;
import com.netflix.mediaclient.StatusCode;

public final class JSONException implements AuthFailureError, com.netflix.mediaclient.service.deviceauth.drm.DrmErrorReporter {
    @Override
    public final void reportError(com.netflix.mediaclient.service.error.a.values source, StatusCode statusCode, Throwable throwable) {
        AuthFailureError(source, statusCode, throwable);
    }

    @Override
    public final void AuthFailureError(com.netflix.mediaclient.service.error.a.values source, StatusCode statusCode, Throwable throwable) {
        String str = "errorSource=" + source.name();
        // The message is the status code's text, a space, then "errorSource=" and the source name.
        // The numeric code travels separately as errorCode.
        str = statusCode.toString() + " " + str;
        String errorCode = String.valueOf(statusCode.getValue());
        // The nested error uses the clientFailure name and wraps the throwable, which may be null.
        Logger.INSTANCE.logEvent(new ErrorOccurred(ErrorType.drm, new com.netflix.cl.model.game.Error(str, errorCode, null, ExtCLUtils.toError(com.netflix.mediaclient.util.b.AuthFailureError.clientFailure.name(), null, throwable))));
        // The event is logged in every case; only a non-null throwable is forwarded.
        if (throwable != null) {
            com.netflix.mediaclient.service.c.AuthFailureError.NetworkError.valueOf().valueOf(throwable);
        }
    }
}
