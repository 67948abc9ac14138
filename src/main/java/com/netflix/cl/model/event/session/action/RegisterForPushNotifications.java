/*
 * Session for a push-registration attempt, named "RegisterForPushNotifications" by the base JSON
 * and referenced by the RegisterForPushNotificationsEnded that reports its outcome. All four
 * fields are optional, and each is omitted when null.
 */
package com.netflix.cl.model.event.session.action;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.session.Session;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** The app registers the device for push notifications, or revokes it; ended by RegisterForPushNotificationsEnded. */
public class RegisterForPushNotifications extends Session {
    @Nullable
    private final AppView view;
    @Nullable
    private final TrackingInfo trackingInfo;
    @Nullable
    private final String source;
    @Nullable
    private final Long applicationSessionId;

    public RegisterForPushNotifications(@Nullable AppView view, @Nullable TrackingInfo trackingInfo, @Nullable String source, @Nullable Long applicationSessionId) {
        this.view = view;
        this.trackingInfo = trackingInfo;
        this.source = source;
        this.applicationSessionId = applicationSessionId;
    }

    @NonNull
    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "view", view);
        // trackingInfo is passed whole, unlike the explicit toJSONObject call in Navigate, so it
        // nests as an object only if it is a Data; otherwise put stores it unchanged.
        ExtCLUtils.addObjectToJson(json, "trackingInfo", trackingInfo);
        ExtCLUtils.addStringToJson(json, "source", source);
        // A non-null Long goes in as a JSON number.
        ExtCLUtils.addObjectToJson(json, "applicationSessionId", applicationSessionId);
        return json;
    }
}
