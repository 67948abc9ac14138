/*
 * Carries the SDK's version string and adds it under version to the JSON object built by
 * Data.toJSONObject.
 */
package com.netflix.cl.model.context.game;

import androidx.annotation.NonNull;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** Logging context: the SDK version. */
public class GameSdkVersion extends Data {
    private final String version;

    public GameSdkVersion(String version) {
        this.version = version;
    }

    @NonNull
    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        // A null version string is handed to ExtCLUtils.addStringToJson unchanged, and that helper
        // decides how it appears.
        ExtCLUtils.addStringToJson(json, "version", version);
        return json;
    }
}
