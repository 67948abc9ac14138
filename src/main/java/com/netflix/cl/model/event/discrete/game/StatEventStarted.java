/*
 * Builds a discrete game event that marks the start of a stat request. It stores the stat item and
 * request type at construction and adds both to the parent's JSON in toJSONObject.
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
 * Event is logged when stat service has started execution.
 *
 */
public class StatEventStarted extends DiscreteEvent {
    private StatItem statItem;
    private StatsService requestType;

    public StatEventStarted(@NonNull StatItem statItem, @NonNull StatsService requestType) {
        // Tags the event with its type name through the inherited addContextType call.
        addContextType("game.StatEventStarted");
        this.statItem = statItem;
        this.requestType = requestType;
    }

    @NonNull
    @Override
    public JSONObject toJSONObject() throws JSONException {
        // The two keys are written into the object the parent built, so its fields remain.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "statItem", statItem);
        ExtCLUtils.addObjectToJson(json, "requestType", requestType);
        return json;
    }
}
