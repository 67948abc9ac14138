/*
 * Wraps StatDbRecord entries in a discrete event of context type game.mobile.SummarizeStatDB. Its
 * JSON adds a records array that holds each record's own JSON, in array order.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.mobile.StatDbRecord;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The stats waiting in the stats database. */
public class SummarizeStatDB extends DiscreteEvent {
    private final StatDbRecord[] records;

    public SummarizeStatDB(@NonNull StatDbRecord[] records) {
        addContextType("game.mobile.SummarizeStatDB");
        this.records = records;
    }

    @NonNull
    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        JSONArray array = new JSONArray();
        // A null element throws NullPointerException, and an empty array writes an empty list.
        for (StatDbRecord record : records) {
            array.put(record.toJSONObject());
        }
        json.put("records", array);
        return json;
    }
}
