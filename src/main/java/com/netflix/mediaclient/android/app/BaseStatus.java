package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

/**
 * Common part of the statuses: success and error follow from the status code.
 */
public abstract class BaseStatus implements Status {
    protected StatusCode statusCode;

    @Override
    public boolean isValid() {
        return statusCode != null;
    }

    @Override
    public boolean isSuccess() {
        return statusCode != null && !statusCode.isError();
    }

    @Override
    public boolean isError() {
        return statusCode == null || statusCode.isError();
    }

    @Override
    public StatusCode getStatusCode() {
        return statusCode;
    }

    public abstract boolean isNoConnection();
}
