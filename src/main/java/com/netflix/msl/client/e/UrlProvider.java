package com.netflix.msl.client.e;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * Define methods to resolve each end point the client will reach
 */
public interface UrlProvider {

    /**
     * Check if the url provider is enabled
     *
     * @return true if enabled
     */
    boolean isEnabled();

    /**
     * Get the main host url
     *
     * @return the url. Not null
     */
    @NonNull String getHost();

    /**
     * Get the base url
     *
     * @return the url. Not null
     */
    @NonNull String getBaseUrl();

    /**
     * Resolve the host for the end point
     *
     * @param endPoint the end point
     * @return the host. Not null
     */
    @NonNull
    String resolve(@NonNull String endPoint);

    /**
     * Turn an end point into an url
     *
     * @param endPoint the end point
     * @return the resolved url.
     */
    @NonNull
    URL getUrl(@NonNull String endPoint);

    /**
     * Get a resolved host (can be intercepted by a test proxy url)
     *
     * @return the host. Not null
     */
    @NonNull URL getUrl();

    /**
     * Generate an http request
     *
     * @param method the method to use
     * @param headers the headers to set
     * @param key the end point
     * @param value the content
     * @return the response
     * @throws IOException if the request fails
     */
    com.netflix.msl.client.c.valueOf request(String method, Map<String, String> headers, Object key,
                                             List<Object> value) throws IOException;
}
