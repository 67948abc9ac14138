package com.netflix.cl.model.event.discrete;

import androidx.annotation.NonNull;

import com.netflix.cl.model.Data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An event that happens at one moment. Each class adds its type name in its constructor after its
 * parent's, so the most specific name is the one written.
 */
public abstract class DiscreteEvent extends Data {
    private String type;

    public final void addContextType(String type) {
        this.type = type;
    }

    @NonNull
    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        json.put("type", type);
        return json;
    }
}
