/*
 * Models service error 106030, whose handleError passes control to the supplied handler's
 * ServerError().
 */
package com.netflix.msl.client.d;

import androidx.annotation.NonNull;

/**
 * Error for code 106030
 */
public final class NetworkFailure extends ServiceError {
    /**
     * Returned by getErrorCode, which the superclass constructor checks against the exception's
     * NetworkError() value.
     */
    public static int ERROR_CODE = 106030;

    public NetworkFailure(@NonNull com.netflix.msl.e.values exception,
                          @NonNull com.netflix.msl.client.valueOf errorHandler) {
        super(exception, errorHandler);
    }

    @Override
    public final int getErrorCode() {
        return ERROR_CODE;
    }

    @Override
    public final void handleError() {
        errorHandler.ServerError();
    }
}
