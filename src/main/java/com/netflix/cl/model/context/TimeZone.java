/*
 * Holds a single offset from UTC and adds it under utcOffset to the parent's JSON object.
 */
package com.netflix.cl.model.context;

import androidx.annotation.NonNull;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** Logging context: the offset from UTC in milliseconds. */
public class TimeZone extends Data {
    private final long utcOffset;

    public TimeZone(long utcOffset) {
        this.utcOffset = utcOffset;
    }

    @NonNull
    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        // A primitive long cannot be null, so the key is written for every offset, including 0 and
        // negative values.
        json.put("utcOffset", utcOffset);
        return json;
    }
}
