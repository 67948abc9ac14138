package com.netflix.cl.model.event.session;

import androidx.annotation.NonNull;

import com.netflix.cl.model.Data;

import org.json.JSONException;
import org.json.JSONObject;

/** The end of a session that was logged when it started: names the session that ended. */
public class SessionEnded extends Data {
    private final Session session;

    public SessionEnded(Session session) {
        this.session = session;
    }

    @NonNull
    @Override
    public JSONObject toJSONObject() throws JSONException {
        return super.toJSONObject().put("sessionEnded", session.toJSONObject());
    }
}
