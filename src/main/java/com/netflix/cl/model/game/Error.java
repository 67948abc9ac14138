/*
 * Data object for a game error. It keeps a message, a code, an optional user-visible flag and an
 * optional cause of the shared error model type, and toJSONObject writes them into the parent's
 * JSON.
 */
package com.netflix.cl.model.game;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class Error extends Data {
    private String errorString;
    private String code;
    private Boolean userVisible;
    /**
     * Fully qualified because this class's own simple name, Error, would otherwise shadow the
     * shared model type.
     */
    private com.netflix.cl.model.Error cause;

    public Error(@NonNull String errorString, @NonNull String code, @Nullable Boolean userVisible, @Nullable com.netflix.cl.model.Error cause) {
        this.errorString = errorString;
        this.code = code;
        this.userVisible = userVisible;
        this.cause = cause;
    }

    @NonNull
    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "errorString", errorString);
        ExtCLUtils.addStringToJson(json, "code", code);
        ExtCLUtils.addObjectToJson(json, "userVisible", userVisible);
        ExtCLUtils.addObjectToJson(json, "cause", cause);
        return json;
    }
}
