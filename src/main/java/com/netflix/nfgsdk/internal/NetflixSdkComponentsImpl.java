/*
 * Public entry object that builds the SdkImpl from the application context and hands out each SDK
 * component lazily. Each getter uses double-checked locking: a fast unlocked read of a volatile
 * field, then a recheck inside synchronized(this) before calling the matching SdkImpl create
 * method. As a result, at most one instance per component is created per object, and later calls
 * return it. All getters share the same lock, so concurrent first calls for different components
 * run one at a time.
 */
package com.netflix.nfgsdk.internal;

import android.content.Context;

import androidx.annotation.NonNull;

import com.netflix.android.api.cloudsave.CloudSave;
import com.netflix.android.api.common.NetflixSdkComponents;
import com.netflix.android.api.events.NetflixSdkEventHandler;
import com.netflix.android.api.leaderboard.Leaderboards;
import com.netflix.android.api.msg.NetflixMessaging;
import com.netflix.android.api.netflixsdk.NetflixSdk;
import com.netflix.android.api.player.NetflixPlayerIdentity;
import com.netflix.android.api.stats.Stats;

public final class NetflixSdkComponentsImpl implements NetflixSdkComponents {
    private final SdkImpl sdk;
    /**
     * These fields are volatile so that a reference written under the lock is seen fully
     * constructed by the unlocked first read in the getters.
     */
    private volatile CloudSave cloudSave;
    private volatile Stats stats;
    private volatile Leaderboards leaderboards;
    private volatile NetflixPlayerIdentity playerIdentity;
    private volatile NetflixMessaging messaging;
    private volatile com.netflix.games.social.SocialApi social;

    public NetflixSdkComponentsImpl(@NonNull Context applicationContext) {
        // @NonNull is only a hint, so a null context is rejected explicitly here with a
        // RuntimeException.
        if (applicationContext == null) throw new RuntimeException("applicationContext can't be null");

        GameAppContext gameAppContext = new GameAppContext(applicationContext, com.netflix.mediaclient.util.Request.values());

        sdk = new SdkImpl(gameAppContext);
    }

    @NonNull
    @Override
    public NetflixSdk getNetflixSdk() {
        return sdk;
    }

    @Override
    public void registerEventReceiver(NetflixSdkEventHandler handler) {
        // Handlers go to SdkImpl's EventManager, which broadcasts UI visibility and user state
        // changes to them.
        sdk.registerEventHandler(handler);
    }

    @NonNull
    @Override
    public final CloudSave getCloudSave() {
        if (cloudSave != null) return cloudSave;

        synchronized (this) {
            // retest under lock
            if (cloudSave == null) cloudSave = sdk.createCloudSave();
        }
        // Returning the field rather than a local is fine, because within this class it is only
        // assigned once, under the lock.
        return cloudSave;
    }

    @NonNull
    @Override
    public final Leaderboards getLeaderboards() {
        if (this.leaderboards != null) {
            return this.leaderboards;
        }

        synchronized (this) {
            // retest under lock
            if (this.leaderboards == null) {
                this.leaderboards = sdk.createLeaderboards();
            }
        }
        return this.leaderboards;
    }

    @NonNull
    @Override
    public final NetflixPlayerIdentity getNetflixPlayerIdentity() {
        if (playerIdentity != null) return playerIdentity;

        synchronized (this) {
            // retest under lock
            if (playerIdentity == null) playerIdentity = sdk.createPlayerIdentity();
        }
        return playerIdentity;
    }

    @NonNull
    @Override
    public final Stats getStats() {
        if (this.stats != null) {
            return this.stats;
        }

        synchronized (this) {
            // retest under lock
            if (this.stats == null) {
                this.stats = sdk.createStats();
            }
        }
        return this.stats;
    }

    /** The games social API (friends, blocked players, presence, the social panels). */
    @NonNull
    public final com.netflix.games.social.SocialApi getSocial() {
        // SdkImpl.createSocial keeps no copy of what it builds, so this field is the only cached
        // SocialApi instance.
        if (social != null) return social;

        synchronized (this) {
            // retest under lock
            if (social == null) social = sdk.createSocial();
        }
        return social;
    }

    @NonNull
    @Override
    public final NetflixMessaging getNetflixMessaging() {
        if (this.messaging != null) {
            return this.messaging;
        }

        synchronized (this) {
            // retest under lock
            if (this.messaging == null) {
                this.messaging = sdk.createMessaging();
            }
        }
        return this.messaging;
    }
}
