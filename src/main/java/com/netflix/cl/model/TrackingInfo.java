package com.netflix.cl.model;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

/** What identifies the message or screen that an event concerns (for a push: its tracking ids). */
public interface TrackingInfo {
    @NonNull
    JSONObject toJSONObject() throws JSONException;
}
