/*
 * Carries an error's kind, message and stack trace and writes them into client logging's JSON.
 */
package com.netflix.cl.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** The cause of an error: its kind, message and stack trace. */
public class Error extends Data {
    private final String errorType;
    private final String message;
    private final String stackTrace;

    /**
     * Only errorType is marked non-null; message and stackTrace may be null.
     */
    public Error(@NonNull String errorType, @Nullable String message, @Nullable String stackTrace) {
        this.errorType = errorType;
        this.message = message;
        this.stackTrace = stackTrace;
    }

    @NonNull
    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Starts from the object that Data returns and adds the three fields through ExtCLUtils,
        // under the keys errorType, message and stackTrace.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "errorType", errorType);
        ExtCLUtils.addStringToJson(json, "message", message);
        ExtCLUtils.addStringToJson(json, "stackTrace", stackTrace);
        return json;
    }
}
