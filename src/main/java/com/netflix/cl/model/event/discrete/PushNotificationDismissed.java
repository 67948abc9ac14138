package com.netflix.cl.model.event.discrete;

import com.netflix.cl.model.TrackingInfo;

/** A push notification was dismissed by the player, or left out by the messaging. */
public class PushNotificationDismissed extends DiscreteEventTracked {
    public PushNotificationDismissed(Long applicationSessionId, TrackingInfo trackingInfo) {
        super(applicationSessionId, trackingInfo);
        addContextType("PushNotificationDismissed");
    }
}
