/*
 * Logs the end of reading a deep link's context: the payload, the id of the sending game, the
 * source, the size limit, the error type and message, the request id and the duration. Strings go
 * through addStringToJson and the boxed Longs through addObjectToJson, so every field may be null.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** A deep link's context was read, or not: its payload (base64), who sent it, the outcome and how long it took. */
public class GetDeepLinkContextEnd extends DiscreteEvent {
    private final String payload;
    private final String sendingGameId;
    private final String source;
    /**
     * A boxed Long, like durationMs, so it can be null and is written through addObjectToJson
     * rather than a primitive put.
     */
    private final Long payloadSizeLimit;
    private final String errorType;
    private final String requestId;
    private final String errorMessage;
    private final Long durationMs;

    public GetDeepLinkContextEnd(String payload, String sendingGameId, String source, Long payloadSizeLimit, String errorType, String requestId, String errorMessage, Long durationMs) {
        // The type is set first, but only stored, so it still ends up in the JSON whatever order
        // the fields are assigned in.
        addContextType("game.mobile.GetDeepLinkContextEnd");
        this.payload = payload;
        this.sendingGameId = sendingGameId;
        this.source = source;
        this.payloadSizeLimit = payloadSizeLimit;
        this.errorType = errorType;
        this.requestId = requestId;
        this.errorMessage = errorMessage;
        this.durationMs = durationMs;
    }

    @NonNull
    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "payload", payload);
        // sendingGameId is the one key this event has that CreateDeepLinkEnd lacks; the rest share
        // names with that event, with payload in place of deepLink.
        ExtCLUtils.addStringToJson(json, "sendingGameId", sendingGameId);
        ExtCLUtils.addStringToJson(json, "source", source);
        ExtCLUtils.addObjectToJson(json, "payloadSizeLimit", payloadSizeLimit);
        ExtCLUtils.addStringToJson(json, "errorType", errorType);
        ExtCLUtils.addStringToJson(json, "requestId", requestId);
        ExtCLUtils.addStringToJson(json, "errorMessage", errorMessage);
        ExtCLUtils.addObjectToJson(json, "durationMs", durationMs);
        return json;
    }
}
