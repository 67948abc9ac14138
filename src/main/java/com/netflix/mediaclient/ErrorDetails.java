/*
 * Mutable holder for an error's message, Throwable and name; all three start null, and message and
 * error are filled through their setters.
 */
package com.netflix.mediaclient;

/**
 * A data structure to carry error details.
 */
public final class ErrorDetails {
    private String message;
    private String name;
    private Throwable error;

    public ErrorDetails() {
    }

    public final Throwable getError() {
        return error;
    }

    public final String getMessage() {
        return message;
    }

    public final void setError(Throwable error) {
        this.error = error;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final String getName() {
        return name;
    }
}
