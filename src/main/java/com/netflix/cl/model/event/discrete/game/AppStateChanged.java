package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.AppStateType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Event is logged when the app comes to the front or goes behind, with the time that the player has
 * been engaged with the game so far.
 */
public class AppStateChanged extends DiscreteEvent {
    private final long engagedTimeMs;
    private final AppStateType newState;
    private final AppStateType oldState;

    public AppStateChanged(long engagedTimeMs, @NonNull AppStateType newState, @NonNull AppStateType oldState) {
        addContextType("game.AppStateChanged");
        this.engagedTimeMs = engagedTimeMs;
        this.newState = newState;
        this.oldState = oldState;
    }

    @NonNull
    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        json.put("engagedTimeMs", engagedTimeMs);
        ExtCLUtils.addObjectToJson(json, "newState", newState);
        ExtCLUtils.addObjectToJson(json, "oldState", oldState);
        return json;
    }
}
