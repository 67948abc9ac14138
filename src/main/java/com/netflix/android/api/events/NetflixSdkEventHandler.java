package com.netflix.android.api.events;

import com.netflix.android.api.netflixsdk.NetflixSdkState;

/**
 * Receives the SDK's events; register it with NetflixSdkComponents.registerEventReceiver.
 */
public interface NetflixSdkEventHandler {
    void onNetflixUiVisible();

    void onNetflixUiHidden();

    void onUserStateChange(NetflixSdkState netflixSdkState);
}
