package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

/**
 * A status that is its code alone; the shared instances of CommonStatus are of this kind.
 */
public final class SimpleStatus extends BaseStatus {
    public SimpleStatus(StatusCode statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public String getMessage() {
        return null;
    }

    @Override
    public boolean isNoConnection() {
        return statusCode == StatusCode.NO_CONNECTIVITY;
    }

    @Override
    public String toString() {
        return "SimpleStatus, " + statusCode;
    }
}
