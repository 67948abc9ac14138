/*
 * Data event that names a cancelled Session under sessionCanceled by its class's simple name, such
 * as "RunTest"; getSession returns the same object.
 */
package com.netflix.cl.model.event.session;

import androidx.annotation.NonNull;

import com.netflix.cl.model.Data;

import org.json.JSONException;
import org.json.JSONObject;

/** A session that was logged was given up before it ended. */
public class SessionCanceled extends Data {
    private final Session session;

    public SessionCanceled(Session session) {
        this.session = session;
    }

    public Session getSession() {
        return session;
    }

    @NonNull
    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        // The session must be non-null, and none of its own fields are logged.
        json.put("sessionCanceled", session.getClass().getSimpleName());
        return json;
    }
}
