package com.netflix.mediaclient.service.e.a;

/** Told whether a client-log upload, named by its tag, was delivered. */
public interface valueOf {
    void onEventsDelivered(String tag);

    void onEventsDeliveryFailed(String tag);
}
