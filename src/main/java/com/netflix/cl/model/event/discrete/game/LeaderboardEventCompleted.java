/*
 * Reports the end of a leaderboard request as a discrete event. It records the leaderboard name,
 * the LeaderboardService request type and the response code, and tags the context type
 * "game.LeaderboardEventCompleted". toJSONObject adds the two strings with addStringToJson and the
 * enum with addObjectToJson.
 */
package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.LeaderboardService;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sent when a leaderboard request is completed.
 */
public class LeaderboardEventCompleted extends DiscreteEvent {

    @NonNull
    private String leaderboardName;

    @NonNull
    private LeaderboardService requestType;

    @NonNull
    private String responseCode;

    public LeaderboardEventCompleted(
        @NonNull final String leaderboardName,
        @NonNull final LeaderboardService requestType,
        @NonNull final String responseCode
    ) {
        super();
        this.
        addContextType("game.LeaderboardEventCompleted");

        this.leaderboardName = leaderboardName;
        this.requestType = requestType;
        this.responseCode = responseCode;
    }

    @NonNull
    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Starting from the parent's JSON keeps the base fields; the three values are added beside
        // them.
        JSONObject jo = super.toJSONObject();
        ExtCLUtils.addStringToJson(jo, "leaderboardName", leaderboardName);
        ExtCLUtils.addObjectToJson(jo, "requestType", requestType);
        ExtCLUtils.addStringToJson(jo, "responseCode", responseCode);

        return jo;
    }

}
