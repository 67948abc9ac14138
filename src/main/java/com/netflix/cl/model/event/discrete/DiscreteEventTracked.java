/*
 * Base for events tied to a tracked message. It stores an optional application session id and
 * TrackingInfo, and its toJSONObject adds them after DiscreteEvent has written the type.
 * Subclasses pass both values to this constructor, then append their own keys to the same object.
 */
package com.netflix.cl.model.event.discrete;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** An event about a tracked message: it names the app session it happened in and the message. */
public abstract class DiscreteEventTracked extends DiscreteEvent {
    @Nullable
    private final Long applicationSessionId;
    @Nullable
    private final TrackingInfo trackingInfo;

    /**
     * Sets no type name, so each subclass must call addContextType after this constructor. Without
     * that call, DiscreteEvent puts a null type, and org.json's put drops a key whose value is
     * null.
     */
    protected DiscreteEventTracked(@Nullable Long applicationSessionId, @Nullable TrackingInfo trackingInfo) {
        this.applicationSessionId = applicationSessionId;
        this.trackingInfo = trackingInfo;
    }

    @NonNull
    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "applicationSessionId", applicationSessionId);
        // The null check must stay: toJSONObject is called on trackingInfo before the helper runs,
        // so a null value would throw a NullPointerException. When it is null, the key is simply
        // not added.
        if (trackingInfo != null) {
            ExtCLUtils.addJsonToJson(json, "trackingInfo", trackingInfo.toJSONObject());
        }
        return json;
    }
}
