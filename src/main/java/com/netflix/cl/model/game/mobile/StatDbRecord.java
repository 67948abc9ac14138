/*
 * Data record for one stored stat. toJSONObject writes id through addStringToJson, nests the
 * StatItem as its own JSON through addObjectToJson, and writes retryCount and elapsedTime as
 * numbers.
 */
package com.netflix.cl.model.game.mobile;

import androidx.annotation.NonNull;

import com.netflix.cl.model.Data;
import com.netflix.cl.model.game.StatItem;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** A stat waiting in the stats database: its id, the stat, its retries and how long it has waited (ms). */
public class StatDbRecord extends Data {
    private final String id;
    private final StatItem statItem;
    private final int retryCount;
    private final long elapsedTime;

    public StatDbRecord(String id, StatItem statItem, int retryCount, long elapsedTime) {
        this.id = id;
        this.statItem = statItem;
        this.retryCount = retryCount;
        this.elapsedTime = elapsedTime;
    }

    @NonNull
    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "id", id);
        ExtCLUtils.addObjectToJson(json, "statItem", statItem);
        // Primitives are always written, so a new entry logs retryCount 0 instead of omitting it;
        // a null id or statItem is skipped.
        json.put("retryCount", retryCount);
        json.put("elapsedTime", elapsedTime);
        return json;
    }
}
