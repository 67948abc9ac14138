/*
 * Agent that also handles SDK events, with availability and logging queries, foreground/background
 * notifications, release, and a GamingAccessListener setter.
 */
package com.netflix.nfgsdk.internal.g;

import com.netflix.android.api.events.NetflixSdkEventHandler;
import com.netflix.mediaclient.service.Agent;

public interface SdkEventAgent extends NetflixSdkEventHandler, Agent {
    boolean isAvailable();
    void onForeground();
    void onBackground();
    void release();
    boolean isLoggingEnabled();
    void setGamingAccessListener(GamingAccessListener gamingAccessListener);
}
