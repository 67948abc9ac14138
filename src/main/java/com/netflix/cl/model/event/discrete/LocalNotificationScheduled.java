/*
 * Logs that a local notification was scheduled. DiscreteEventTracked stores the session id and
 * tracking info, and this class adds the scheduled time and notification id after them on the same
 * JSON object.
 */
package com.netflix.cl.model.event.discrete;

import androidx.annotation.NonNull;

import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** The game scheduled a local notification: when it is due and its id. */
public class LocalNotificationScheduled extends DiscreteEventTracked {
    /**
     * A boxed Long that may be null, so it goes through ExtCLUtils.addObjectToJson rather than a
     * plain put.
     */
    private final Long scheduledTime;
    private final String notificationId;

    public LocalNotificationScheduled(Long scheduledTime, String notificationId, Long applicationSessionId, TrackingInfo trackingInfo) {
        // Java requires the parent to be built first. addContextType runs afterwards, so this
        // class's name is the type written.
        super(applicationSessionId, trackingInfo);
        this.scheduledTime = scheduledTime;
        this.notificationId = notificationId;
        addContextType("LocalNotificationScheduled");
    }

    @NonNull
    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "scheduledTime", scheduledTime);
        ExtCLUtils.addStringToJson(json, "notificationId", notificationId);
        return json;
    }
}
