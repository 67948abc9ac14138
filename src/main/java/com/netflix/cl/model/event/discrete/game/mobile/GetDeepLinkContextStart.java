/*
 * Logs that the game asked for a deep link's context, with a retry flag, the payload and its
 * origin, written after DiscreteEvent writes the type.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** The game asked for the context of a deep link. */
public class GetDeepLinkContextStart extends DiscreteEvent {
    /**
     * A Boolean, not a boolean, so it has three states: true, false and null. The null case is
     * left to ExtCLUtils.addObjectToJson.
     */
    private final Boolean isRetry;
    private final String payload;
    private final String origin;

    public GetDeepLinkContextStart(Boolean isRetry, String payload, String origin) {
        addContextType("game.mobile.GetDeepLinkContextStart");
        this.isRetry = isRetry;
        this.payload = payload;
        this.origin = origin;
    }

    @NonNull
    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "isRetry", isRetry);
        ExtCLUtils.addStringToJson(json, "payload", payload);
        ExtCLUtils.addStringToJson(json, "origin", origin);
        return json;
    }
}
