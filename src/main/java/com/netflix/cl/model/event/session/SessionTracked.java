/*
 * Abstract session event that holds a TrackingInfo given at construction and returns it through
 * the Tracked interface. toJSONObject serializes it under the trackingInfo key on top of the
 * parent Session JSON.
 */
package com.netflix.cl.model.event.session;

import com.netflix.cl.model.Tracked;
import com.netflix.cl.model.TrackingInfo;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class SessionTracked extends Session implements Tracked {
    private TrackingInfo trackingInfo;

    public SessionTracked(TrackingInfo trackingInfo) {
        this.trackingInfo = trackingInfo;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        addJsonSerializerToJson(json, "trackingInfo", trackingInfo);
        return json;
    }

    @Override
    public TrackingInfo trackingInfo() {
        return trackingInfo;
    }
}
