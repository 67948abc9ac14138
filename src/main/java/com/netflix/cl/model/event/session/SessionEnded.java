/*
 * Data event that names an ended Session under sessionEnded by its class's simple name, such as
 * "Navigate"; getSession returns the object itself.
 */
package com.netflix.cl.model.event.session;

import androidx.annotation.NonNull;

import com.netflix.cl.model.Data;

import org.json.JSONException;
import org.json.JSONObject;

/** A session that was logged has ended (successfully). */
public class SessionEnded extends Data {
    private final Session session;

    public SessionEnded(Session session) {
        this.session = session;
    }

    public Session getSession() {
        return session;
    }

    @NonNull
    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        // Only the class name is logged, so renaming a session class changes this value.
        json.put("sessionEnded", session.getClass().getSimpleName());
        return json;
    }
}
