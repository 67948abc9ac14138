/*
 * Data event for a failed Session: actionFailed holds the session class's simple name and
 * errorCode holds the given code, while getSession returns the session itself.
 */
package com.netflix.cl.model.event.session.action;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.Data;
import com.netflix.cl.model.event.session.Session;

import org.json.JSONException;
import org.json.JSONObject;

/** An action that was logged as a session failed, with the error's code. */
public class ActionFailed extends Data {
    private final Session session;
    @Nullable
    private final String errorCode;

    public ActionFailed(Session session, @Nullable String errorCode) {
        this.session = session;
        this.errorCode = errorCode;
    }

    public Session getSession() {
        return session;
    }

    @NonNull
    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        json.put("actionFailed", session.getClass().getSimpleName());
        // errorCode is put directly, not through addStringToJson. org.json removes a key when
        // given null, so a null code leaves errorCode out.
        json.put("errorCode", errorCode);
        return json;
    }
}
