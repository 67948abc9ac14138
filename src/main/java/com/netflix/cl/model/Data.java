package com.netflix.cl.model;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of everything client logging writes: events, sessions, contexts and their parts. Each
 * subclass adds its own fields to the object its parent writes.
 */
public abstract class Data {
    @NonNull
    public JSONObject toJSONObject() throws JSONException {
        return new JSONObject();
    }

    /** Writes a part that writes itself (tracking information) under the key, when there is one. */
    protected static void addJsonSerializerToJson(JSONObject json, String key, TrackingInfo value) throws JSONException {
        if (value != null) {
            json.put(key, value.toJSONObject());
        }
    }
}
