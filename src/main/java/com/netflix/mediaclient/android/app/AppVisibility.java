package com.netflix.mediaclient.android.app;

import android.app.Activity;

/**
 * Whether the app is in the foreground, which activity is in front, and who to tell when those
 * change.
 */
public interface AppVisibility {
    interface ForegroundListener {
        void onAppBackground(AppVisibility appVisibility);

        void onAppForeground(AppVisibility appVisibility);
    }

    interface ActivityAvailabilityListener {
        void onActivity(Activity activity);
    }

    boolean isAppInForeground();

    boolean isAppInBackground();

    /** How many activities are resumed, as the tracker counts them. */
    int getResumedActivityCount();

    void addForegroundListener(ForegroundListener listener);

    void removeForegroundListener(ForegroundListener listener);

    void addActivityAvailabilityListener(ActivityAvailabilityListener listener);

    void removeActivityAvailabilityListener(ActivityAvailabilityListener listener);

    Activity getCurrentActivity();

    /**
     * Hands over an activity that is already in front, for a tracker that started after it did.
     */
    void setCurrentActivity(Activity activity);
}
