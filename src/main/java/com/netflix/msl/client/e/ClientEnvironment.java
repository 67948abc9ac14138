package com.netflix.msl.client.e;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Provides access to client specific environment details.
 */
public interface ClientEnvironment {

    /**
     * @return true if the device is online at the time of the call.
     */
    boolean isOnline();

    /**
     * @return a user agent string or null.
     */
    @Nullable String getUserAgent();

    /**
     * Return the device id
     *
     * @return returns the device id, not null
     */
    @NonNull String getDeviceId();

    /**
     * Set the device id
     * @param deviceId the device id
     */
    void setDeviceId(@NonNull String deviceId);

    /**
     * @return the payload data.
     */
    byte[] getPayload();

    /**
     * The request sender.
     *
     * @return the sender. Not null
     */
    @NonNull com.netflix.msl.b.AuthFailureError getRequestSender();

    /**
     * The client settings.
     *
     * @return the settings. Not null
     */
    @NonNull valueOf getSettings();

    /**
     * @return the locale or null.
     */
    @Nullable String getLocale();

    /**
     * Android Context of the client. Declared non-null, so implementations must always return one;
     * unlike getUserAgent() and getLocale(), callers need no null check here.
     */
    @NonNull Context getContext();

    /**
     * Get the MSL Version
     *
     * @return the version. Not null
     */
    @NonNull String getVersion();

    /**
     * Set the MSL version
     * @param version the version
     */
    void setVersion(@NonNull String version);
}
