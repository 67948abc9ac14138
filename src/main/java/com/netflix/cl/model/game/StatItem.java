/*
 * Data record that holds a stat's name, key and value as Strings. toJSONObject adds each one to
 * the base Data JSON through addStringToJson and leaves out any that is null.
 */
package com.netflix.cl.model.game;

import androidx.annotation.NonNull;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** A stat as client logging reports it: its name, its key and its value as text. */
public class StatItem extends Data {
    private final String name;
    private final String key;
    private final String value;

    public StatItem(String name, String key, String value) {
        this.name = name;
        this.key = key;
        this.value = value;
    }

    @NonNull
    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "name", name);
        ExtCLUtils.addStringToJson(json, "key", key);
        // value stays text, so a caller passing "42" logs the string "42", not the number 42.
        ExtCLUtils.addStringToJson(json, "value", value);
        return json;
    }
}
