/*
 * Builds a discrete game event that records a finished stat request. The constructor tags the
 * context type and stores the stat item, request type, retry count and response code. toJSONObject
 * then adds those four values to the JSON that the parent class produced.
 */
package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.StatItem;
import com.netflix.cl.model.game.StatsService;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Event is logged when stat service completes execution.
 *
 */
public class StatEventCompleted extends DiscreteEvent {
    private StatItem statItem;
    private StatsService requestType;
    private Long retryCount;
    private String responseCode;

    public StatEventCompleted(@NonNull StatItem statItem, @NonNull StatsService requestType, @NonNull Long retryCount, @NonNull String responseCode) {
        // Tags the event with its type name through the inherited addContextType call.
        addContextType("game.StatEventCompleted");
        this.statItem = statItem;
        this.requestType = requestType;
        this.retryCount = retryCount;
        this.responseCode = responseCode;
    }

    @NonNull
    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Starts from the parent's JSON, so the shared event fields stay and these keys are added
        // to that same object.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "statItem", statItem);
        ExtCLUtils.addObjectToJson(json, "requestType", requestType);
        ExtCLUtils.addObjectToJson(json, "retryCount", retryCount);
        // responseCode goes through the string helper, while the other three values use the object
        // helper.
        ExtCLUtils.addStringToJson(json, "responseCode", responseCode);
        return json;
    }
}
