package com.netflix.cl.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** What went wrong in a logged step: its status name and code, and what else is known (whether it is recoverable may be unknown: null). */
public class ErrorDetails extends Data {
    private final String errorName;
    private final String errorCode;
    @Nullable
    private final Boolean isRecoverable;
    @Nullable
    private final String stackTrace;
    @Nullable
    private final String debugMessage;

    public ErrorDetails(String errorName, String errorCode, @Nullable Boolean isRecoverable, @Nullable String stackTrace, @Nullable String debugMessage) {
        this.errorName = errorName;
        this.errorCode = errorCode;
        this.isRecoverable = isRecoverable;
        this.stackTrace = stackTrace;
        this.debugMessage = debugMessage;
    }

    /** The error as one string: its name. */
    public String getErrorString() {
        return errorName;
    }

    @NonNull
    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "errorName", errorName);
        ExtCLUtils.addStringToJson(json, "errorCode", errorCode);
        json.put("isRecoverable", isRecoverable);
        ExtCLUtils.addStringToJson(json, "stackTrace", stackTrace);
        ExtCLUtils.addStringToJson(json, "debugMessage", debugMessage);
        return json;
    }
}
