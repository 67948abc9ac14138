/*
 * Wraps one EngagementType value as logging context and adds it under engagementType to the JSON
 * object from Data.toJSONObject.
 */
package com.netflix.cl.model.context.game;

import androidx.annotation.NonNull;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** Logging context: whether the player is engaged (the app in front) or not. */
public class EngagementState extends Data {
    /**
     * The type is named by its full package path, and the field has no null check, so a null value
     * goes to ExtCLUtils.addObjectToJson, which decides whether and how it is written.
     */
    private final com.netflix.cl.model.game.EngagementType engagementType;

    public EngagementState(com.netflix.cl.model.game.EngagementType engagementType) {
        this.engagementType = engagementType;
    }

    @NonNull
    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "engagementType", engagementType);
        return json;
    }
}
