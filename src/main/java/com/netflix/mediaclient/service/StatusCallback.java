package com.netflix.mediaclient.service;

import com.netflix.mediaclient.android.app.Status;

/** Told the status with which an agent finished its start. */
public interface StatusCallback {
    void onStatus(Agent agent, Status status);
}
