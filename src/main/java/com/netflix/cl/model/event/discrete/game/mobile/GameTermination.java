package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.TerminationType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A game session ended (a crash): the session, how it ended and its error. ExceptionLogging logs
 * the one that a stored crash report holds, which is either this event as Gson wrote it or an
 * older report that it reads by hand.
 */
public class GameTermination extends DiscreteEvent {
    private final long sessionId;
    private final TerminationType terminationType;
    @Nullable
    private final ErrorDetails errorDetails;

    /** The other arguments are values that no caller gives (always null). */
    public GameTermination(long sessionId, TerminationType terminationType, @Nullable Object unused2, @Nullable Object unused3,
                           @Nullable ErrorDetails errorDetails, @Nullable Object unused5, @Nullable Object unused6, @Nullable Object unused7) {
        addContextType("game.mobile.GameTermination");
        this.sessionId = sessionId;
        this.terminationType = terminationType;
        this.errorDetails = errorDetails;
    }

    @NonNull
    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        json.put("sessionId", sessionId);
        ExtCLUtils.addObjectToJson(json, "terminationType", terminationType);
        ExtCLUtils.addObjectToJson(json, "errorDetails", errorDetails);
        return json;
    }
}
