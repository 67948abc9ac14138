package com.netflix.cl.model.event.session.action;

import androidx.annotation.NonNull;

import com.netflix.cl.model.Data;
import com.netflix.cl.model.event.session.Session;

import org.json.JSONException;
import org.json.JSONObject;

/** A session (an action) that ended in failure, with the failure's reason or error code. */
public class ActionFailed extends Data {
    private final Session session;
    private final String reason;

    public ActionFailed(Session session, String reason) {
        this.session = session;
        this.reason = reason;
    }

    @NonNull
    @Override
    public JSONObject toJSONObject() throws JSONException {
        return super.toJSONObject().put("actionFailed", session.toJSONObject()).put("reason", reason);
    }
}
