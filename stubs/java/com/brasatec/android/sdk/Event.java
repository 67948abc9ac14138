/* Part of the analytics SDK stand-in (see DDNA.java): an event and its parameters. */
package com.brasatec.android.sdk;

import org.json.JSONException;
import org.json.JSONObject;

public class Event {
    final String name;
    final JSONObject params = new JSONObject();

    public Event(String name) {
        this.name = name;
    }

    /** Takes a String, a number or a boolean. */
    public Event putParam(String key, Object value) {
        try {
            params.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }
}
