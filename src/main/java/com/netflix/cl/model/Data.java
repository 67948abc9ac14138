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
}
