package com.netflix.android.api.netflixsdk;

/** Carried by onUserStateChange: the current profile and the one before it; either may be null. */
public class NetflixSdkState {
    public final NetflixProfile currentProfile;
    public final NetflixProfile previousProfile;

    public NetflixSdkState(NetflixProfile currentProfile, NetflixProfile previousProfile) {
        this.currentProfile = currentProfile;
        this.previousProfile = previousProfile;
    }
}
