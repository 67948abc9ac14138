package com.netflix.mediaclient.service.configuration.c;

import com.netflix.mediaclient.android.app.Status;

/** The device's crypto provider for MSL (ServerError keeps the one that is set up). */
public interface valueOf {
    /** Sets the provider up. */
    void Request$ResourceLocationType();

    /** The crypto level that the provider runs at. */
    NoConnectionError AuthFailureError();

    /** The MSL crypto context of the device, null when it has none. */
    com.netflix.msl.c.ServerError values();

    /** Hears of the provider's state: set up, failed, or its DRM resources reclaimed. */
    interface AuthFailureError {
        void onReady();

        void onError(Status status);

        void onResourceReclaimed();
    }
}
