package com.netflix.cl.model.event.discrete;

import com.netflix.cl.model.TrackingInfo;

/** A push notification was shown, in the app or in the notification shade. */
public class PushNotificationPresented extends DiscreteEventTracked {
    public PushNotificationPresented(Long applicationSessionId, TrackingInfo trackingInfo) {
        super(applicationSessionId, trackingInfo);
        addContextType("PushNotificationPresented");
    }
}
