/*
 * Logs the start of a deep link creation request: the payload and the request id, both Strings
 * written through ExtCLUtils.addStringToJson after DiscreteEvent writes the type.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** The game asked for a deep link with this payload (base64). */
public class CreateDeepLinkStart extends DiscreteEvent {
    private final String payload;
    private final String requestId;

    public CreateDeepLinkStart(String payload, String requestId) {
        addContextType("game.mobile.CreateDeepLinkStart");
        this.payload = payload;
        this.requestId = requestId;
    }

    @NonNull
    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "payload", payload);
        // Neither value is checked, so a null or empty payload or request id is passed on to the
        // helper as is.
        ExtCLUtils.addStringToJson(json, "requestId", requestId);
        return json;
    }
}
