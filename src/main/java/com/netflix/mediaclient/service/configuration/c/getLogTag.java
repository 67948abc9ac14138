package com.netflix.mediaclient.service.configuration.c;

import com.netflix.mediaclient.android.app.Status;

/** Hears the outcome of a configuration request: the configuration (null on failure) and the status. */
public interface getLogTag {
    void NetworkError(ServerError configData, Status status);
}
