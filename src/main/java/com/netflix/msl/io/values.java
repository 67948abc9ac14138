package com.netflix.msl.io;

import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * The data of a local notification that the game scheduled: when it is due ("scheduledTime", in
 * ms) and its id ("notificationId"). Data that is not such JSON gives neither.
 */
public final class values {
    private final JSONObject json;

    public values(@Nullable String data) {
        JSONObject parsed;
        try {
            parsed = new JSONObject(data == null ? "" : data);
        } catch (org.json.JSONException e) {
            parsed = new JSONObject();
        }
        json = parsed;
    }

    @Nullable
    public Long NetworkError() {
        return json.has("scheduledTime") ? json.optLong("scheduledTime") : null;
    }

    @Nullable
    public String values() {
        return json.has("notificationId") ? json.optString("notificationId") : null;
    }
}
