package com.netflix.nfgsdk.internal.g;

import android.os.SystemClock;

/**
 * Counts the time that the player is engaged with the game. The app-state monitor starts it while
 * the profile is active, the app is in front and no SDK screen covers the game, and stops it
 * otherwise; its tick, every minute while the app is in front, adds the running time to the count.
 * The app-state events carry the count.
 */
public final class EngagementTracker {
    private long engagedMs;
    /** When the running time began (elapsed realtime), or -1 while stopped. */
    private long since = -1;

    /** Starts counting. */
    public synchronized void JSONException() {
        since = SystemClock.elapsedRealtime();
    }

    /** Stops counting, adding the running time to the count. */
    public synchronized void valueOf() {
        NetworkError();
        since = -1;
    }

    /** Adds the time since the start or the last tick to the count. */
    public synchronized void NetworkError() {
        if (since >= 0) {
            long now = SystemClock.elapsedRealtime();
            engagedMs += now - since;
            since = now;
        }
    }

    /** The engaged time counted up to the last tick or stop, in milliseconds. */
    public synchronized long AuthFailureError() {
        return engagedMs;
    }
}
