/*
 * Holds the device model as logging context and writes it, under the key model, onto the JSON
 * object that Data.toJSONObject returns.
 */
package com.netflix.cl.model.context;

import androidx.annotation.NonNull;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** Logging context: the device model. */
public class Device extends Data {
    private final String model;

    public Device(String model) {
        this.model = model;
    }

    @NonNull
    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        // A null model is passed to ExtCLUtils.addStringToJson unchanged, and that helper decides
        // how it is written.
        ExtCLUtils.addStringToJson(json, "model", model);
        return json;
    }
}
