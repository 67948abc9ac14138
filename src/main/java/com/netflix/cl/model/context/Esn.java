/*
 * Carries one ESN string and adds it under the key esn to the JSON object built by the parent Data
 * class.
 */
package com.netflix.cl.model.context;

import androidx.annotation.NonNull;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** Logging context: the device's ESN. */
public class Esn extends Data {
    private final String esn;

    public Esn(String esn) {
        this.esn = esn;
    }

    @NonNull
    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        // No check is made here, so a null ESN reaches the helper as is.
        ExtCLUtils.addStringToJson(json, "esn", esn);
        return json;
    }
}
