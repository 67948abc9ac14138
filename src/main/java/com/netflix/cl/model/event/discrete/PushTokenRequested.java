/*
 * Logs the outcome of asking the push service for a token: a primitive success flag and optional
 * ErrorDetails.
 */
package com.netflix.cl.model.event.discrete;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** The push token was asked of the push service, and came or did not. */
public class PushTokenRequested extends DiscreteEvent {
    private final boolean success;
    @Nullable
    private final ErrorDetails errorDetails;

    public PushTokenRequested(boolean success, @Nullable ErrorDetails errorDetails) {
        this.success = success;
        this.errorDetails = errorDetails;
        addContextType("PushTokenRequested");
    }

    @NonNull
    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        json.put("success", success);
        // errorDetails is passed whole to ExtCLUtils.addObjectToJson, which decides how a null or
        // a present value is written; nothing here calls a method on it.
        ExtCLUtils.addObjectToJson(json, "errorDetails", errorDetails);
        return json;
    }
}
