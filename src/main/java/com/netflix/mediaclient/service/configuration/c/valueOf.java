package com.netflix.mediaclient.service.configuration.c;

/** The device's crypto provider for MSL (ServerError keeps the one that is set up). */
public interface valueOf {
    /** Sets the provider up. */
    void Request$ResourceLocationType();

    /** Hears of the provider's state. */
    interface AuthFailureError {
    }
}
