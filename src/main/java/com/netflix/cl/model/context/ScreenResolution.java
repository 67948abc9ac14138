/*
 * Records the screen's width and height and writes both as numbers onto the JSON object from
 * Data.toJSONObject.
 */
package com.netflix.cl.model.context;

import androidx.annotation.NonNull;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** Logging context: the screen size in pixels. */
public class ScreenResolution extends Data {
    private final long width;
    private final long height;

    public ScreenResolution(long width, long height) {
        this.width = width;
        this.height = height;
    }

    @NonNull
    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        // Both sizes are primitive longs put with JSONObject.put directly, so both keys are always
        // present, even when a size is 0.
        json.put("width", width);
        json.put("height", height);
        return json;
    }
}
