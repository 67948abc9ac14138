package com.netflix.mediaclient.service.configuration.c;

/** The device's crypto provider for MSL (ServerError keeps the one that is set up). */
public interface valueOf {
    /** Sets the provider up. */
    void Request$ResourceLocationType();

    /** The crypto level that the provider runs at. */
    NoConnectionError AuthFailureError();

    /** The MSL crypto context of the device, null when it has none. */
    com.netflix.msl.c.ServerError values();

    /** Hears of the provider's state. */
    interface AuthFailureError {
    }
}
