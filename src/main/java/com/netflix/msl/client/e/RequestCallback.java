package com.netflix.msl.client.e;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.msl.c.ServerError;

/**
 * Define an interface to get session and header for a response
 */
public interface RequestCallback {
    /**
     * Return the crypto used
     *
     * @return the crypto. Not null
     */
    @NonNull SessionCrypto getSession();

    /**
     * Return the url provider used
     *
     * @return the provider. Not null
     */
    @NonNull UrlProvider getUrlProvider();

    /**
     * Return a crypto according to an id
     *
     * @param keyId the id
     * @return the crypto or null
     */
    @Nullable
    SessionCrypto getSession(@NonNull String keyId);

    /**
     * Start a request
     */
    void start();

    /**
     * Complete a request
     */
    void complete();

    /**
     * Cancel a request
     */
    void cancel();

    /**
     * Get the string store
     *
     * @return the store. Not null
     */
    @NonNull
    StringStore getStore();

    /**
     * Resolve the url
     *
     * @param name a resource name string
     * @return a resolved uri
     */
    @NonNull
    String resolveLocation(@NonNull String name);

    /**
     * Get the type of the response
     *
     * @return the type or null
     */
    @Nullable
    String getType();

    /**
     * Set the type of the response
     * @param type the type
     */
    void setType(@NonNull String type);

    /**
     * Get the location of the request
     *
     * @return the location or null
     */
    @Nullable
    String getLocation();

    /**
     * Get the error during the request
     *
     * @return the error or null
     */
    @Nullable
    ServerError getError();

    /**
     * Set the callback tag for this callback
     * @param tag the tag
     */
    void setTag(@Nullable String tag);

    /**
     * Get the callback tag for this callback
     * @return the tag or null
     */
    @Nullable
    String getTag();
}
