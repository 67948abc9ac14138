package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

import java.io.Serializable;

/**
 * Various methods as needed by the application code to describe the result of an operation.
 */
public interface Status extends Serializable {
    /**
     * Status extends Serializable, so an implementation can only be written if all its
     * non-transient fields are serializable.
     */
    boolean isValid();

    boolean isSuccess();

    boolean isError();

    String getMessage();

    StatusCode getStatusCode();
}
