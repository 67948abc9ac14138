package com.netflix.cl.model.event.session;

import androidx.annotation.NonNull;

import com.netflix.cl.model.Data;

import org.json.JSONException;
import org.json.JSONObject;

/** Something that lasts: it is open from Logger.startSession until Logger.endSession. */
public abstract class Session extends Data {
    @NonNull
    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        json.put("session", getClass().getSimpleName());
        return json;
    }

    protected static void addJsonSerializerToJson(JSONObject json, String key, Data value) throws JSONException {
        if (value != null) {
            json.put(key, value.toJSONObject());
        }
    }
}
