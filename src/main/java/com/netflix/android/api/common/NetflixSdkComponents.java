package com.netflix.android.api.common;

import androidx.annotation.NonNull;

import com.netflix.android.api.cloudsave.CloudSave;
import com.netflix.android.api.events.NetflixSdkEventHandler;
import com.netflix.android.api.leaderboard.Leaderboards;
import com.netflix.android.api.msg.NetflixMessaging;
import com.netflix.android.api.netflixsdk.NetflixSdk;
import com.netflix.android.api.player.NetflixPlayerIdentity;
import com.netflix.android.api.stats.Stats;

/*
 * NetflixSdkComponents interface class
 * Defines interface to retrieve the object that
 * represents the public SDK components
 */
public interface NetflixSdkComponents {

    /**
     * Register an event receiver callback interface to receive events from SDK.
     *
     * @param eventHandlerInterface the event handler instance to be registered
     */
    public void registerEventReceiver(NetflixSdkEventHandler eventHandlerInterface);

    /**
     * Get the CloudSave component.
     */
    @NonNull
    public CloudSave getCloudSave();

    /**
     * Get the Leaderboards component.
     */
    @NonNull
    public Leaderboards getLeaderboards();

    /**
     * Get the Stats component.
     */
    @NonNull
    public Stats getStats();

    /**
     * Get the main NetflixSdk component.
     */
    @NonNull
    public NetflixSdk getNetflixSdk();

    /**
     * Get the NetflixMessaging component.
     */
    @NonNull
    public NetflixMessaging getNetflixMessaging();

    /**
     * Get the NetflixPlayerIdentity component.
     */
    @NonNull
    public NetflixPlayerIdentity getNetflixPlayerIdentity();
}
