package com.netflix.android.api.netflixsdk;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.netflix.android.api.common.CrashReporterConfig;

/**
 * The main api for calling NetflixSdk
 */
public interface NetflixSdk {
    /**
     * Declared non-null, so callers can log or compare it directly.
     */
    @NonNull
    public String getSdkVersion();

    /**
     * Carries no nullability annotation, unlike getSdkVersion, so callers should allow for null.
     */
    public CrashReporterConfig getCrashReporterConfig();

    /**
     * Check the authentication of the current user.
     *
     * @param currentActivityRef the current activity in play activity
     */
    public void checkUserAuth(Activity currentActivityRef);

    /**
     * Show the Netflix menu header icon in the current activity
     *
     * @param currentActivityRef the current activity in play activity
     */
    public void showNetflixAccessButton(Activity currentActivityRef);

    /**
     * Hide the Netflix menu header icon in the current activity
     *
     * @param currentActivityRef the current activity in play activity
     */
    public void hideNetflixAccessButton(Activity currentActivityRef);

    /**
     * Log a handled exception.
     *
     * @param e the handled exception
     */
    public void logHandledException(@NonNull Throwable e);

    /**
     * Leaves a breadcrumb with the specified event.
     *
     * @param event the breadcrumb event
     */
    public void leaveBreadcrumb(@NonNull String event);

    /**
     * Send a client-side checkpoint event.
     *
     * @param eventName the event name.
     * @param eventData the data associated with the event.
     */
    public void sendCLEvent(String eventName, String eventData);


    /**
     * Set the locale used by the cloud.
     *
     * @param locales the user's locale
     */
    public void setLocale(Locale locales);

    /**
     * Show the Netflix native menu activity in the current activity
     *
     * @param currentActivityRef the current activity in play activity
     * @param requestCode        the requestCode used when starting the menu activity
     * @deprecated Use {@link #showNetflixAccessButton(Activity)} instead
     */
    @Deprecated
    public void showNetflixMenu(Activity currentActivityRef, int requestCode);

    /**
     * Hide the Netflix native menu activity in the current activity
     *
     * @param currentActivityRef the current activity in play activity
     * @deprecated Use {@link #hideNetflixAccessButton(Activity)} instead
     */
    @Deprecated
    public void hideNetflixMenu(Activity currentActivityRef);
}
