/*
 * Wraps the OS version as a String and adds it, under the key version, to the object that
 * Data.toJSONObject starts from.
 */
package com.netflix.cl.model.context;

import androidx.annotation.NonNull;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** Logging context: the Android API level. */
public class OsVersion extends Data {
    private final String version;

    public OsVersion(String version) {
        this.version = version;
    }

    @NonNull
    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        // GameAppVersion and GameSdkVersion write under the same key name, version, each in its
        // own object.
        ExtCLUtils.addStringToJson(json, "version", version);
        return json;
    }
}
