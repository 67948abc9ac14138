package com.netflix.cl.model.event.session;

import androidx.annotation.NonNull;

import com.netflix.cl.model.Data;

import org.json.JSONException;
import org.json.JSONObject;

/** Something that lasts, such as a test run; Logger.startSession logs its start. */
public abstract class Session extends Data {
    @NonNull
    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        json.put("session", getClass().getSimpleName());
        return json;
    }
}
