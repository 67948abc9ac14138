/*
 * Base for coded service errors: construction checks the wrapped exception's code, then stores the
 * handler that subclass handleError methods use.
 */
package com.netflix.msl.client.d;

import androidx.annotation.NonNull;

/**
 * Represent an error
 */
public abstract class ServiceError implements ErrorHandler {

    abstract public int getErrorCode();

    public com.netflix.msl.client.valueOf errorHandler;

    public ServiceError(@NonNull com.netflix.msl.e.values exception,
                        @NonNull com.netflix.msl.client.valueOf errorHandler) {
        // Calls the overridden getErrorCode during construction; e.g. NetworkFailure given an
        // exception reporting 106046 throws here.
        if (exception.NetworkError() != getErrorCode()) {
            throw new IllegalArgumentException("This class handle error code " + getErrorCode() + " and not " + exception.NetworkError());
        }

        exception.NetworkError();
        exception.NoConnectionError();
        exception.values();
        exception.values().valueOf();

        this.errorHandler = errorHandler;
    }
}
