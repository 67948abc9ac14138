package com.netflix.msl.client.d;

/**
 * Should handle an error
 */
public interface ErrorHandler {
    /**
     * Handle an error
     */
    void handleError();
}
