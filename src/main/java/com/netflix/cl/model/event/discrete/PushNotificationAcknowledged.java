package com.netflix.cl.model.event.discrete;

import com.netflix.cl.model.TrackingInfo;

/** A push notification that was already received arrived again and is left out. */
public class PushNotificationAcknowledged extends DiscreteEventTracked {
    public PushNotificationAcknowledged(Long applicationSessionId, TrackingInfo trackingInfo) {
        super(applicationSessionId, trackingInfo);
        addContextType("PushNotificationAcknowledged");
    }
}
