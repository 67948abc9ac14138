/*
 * Declares two callbacks, one receiving a UserAgent and one receiving a Status.
 */
package com.netflix.mediaclient.service;

import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.user.UserAgent;

public interface AgentStatusListener {
    void onUserAgent(UserAgent userAgent);
    void onStatus(Status status);
}
