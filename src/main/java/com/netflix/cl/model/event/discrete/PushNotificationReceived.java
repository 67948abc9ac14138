package com.netflix.cl.model.event.discrete;

import androidx.annotation.NonNull;

import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** A push notification's data arrived on the device, with the time it took to arrive (0: not known). */
public class PushNotificationReceived extends DiscreteEventTracked {
    private final Long deliveryTime;

    public PushNotificationReceived(Long deliveryTime, Long applicationSessionId, TrackingInfo trackingInfo) {
        super(applicationSessionId, trackingInfo);
        this.deliveryTime = deliveryTime;
        addContextType("PushNotificationReceived");
    }

    @NonNull
    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "deliveryTime", deliveryTime);
        return json;
    }
}
