/*
 * Reports the start of a leaderboard request as a discrete event. It holds the leaderboard name
 * and LeaderboardService type and tags the context type "game.LeaderboardEventStarted".
 * toJSONObject appends both to the base event's JSON.
 */
package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.LeaderboardService;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sent when a leaderboard request starts.
 */
public class LeaderboardEventStarted extends DiscreteEvent {

    @NonNull
    private String leaderboardName;

    @NonNull
    private LeaderboardService requestType;

    public LeaderboardEventStarted(
        @NonNull final String leaderboardName,
        @NonNull final LeaderboardService requestType
    ) {
        super();
        this.
        addContextType("game.LeaderboardEventStarted");

        this.leaderboardName = leaderboardName;
        this.requestType = requestType;
    }

    @NonNull
    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject jo = super.toJSONObject();
        ExtCLUtils.addStringToJson(jo, "leaderboardName", leaderboardName);
        // The enum goes through addObjectToJson, while the name, a String, uses addStringToJson.
        ExtCLUtils.addObjectToJson(jo, "requestType", requestType);

        return jo;
    }

}
