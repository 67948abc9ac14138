/*
 * Null-tolerant writers that the logging models' toJSONObject methods call, plus an Error factory.
 * Data values recurse through their own toJSONObject, and toError turns a throwable into a message
 * plus stack-trace text.
 */
package com.netflix.cl.util;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.Data;
import com.netflix.cl.model.Error;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Helpers that write client-logging values into JSON, leaving out nulls. */
public final class ExtCLUtils {
    private ExtCLUtils() {
    }

    /** Data is written as its JSON, an enum as its name, anything else as it is. */
    public static void addObjectToJson(JSONObject json, String key, Object value) throws JSONException {
        // Returning early means an entry already stored under key stays as it was.
        if (value == null) {
            return;
        }
        if (value instanceof Data) {
            // A JSONException from the nested toJSONObject propagates to the caller.
            json.put(key, ((Data) value).toJSONObject());
        } else if (value instanceof Enum) {
            json.put(key, ((Enum<?>) value).name());
        } else {
            // Longs, Booleans, Strings and prebuilt JSONObject or JSONArray values from the
            // web-view events land here.
            json.put(key, value);
        }
    }

    public static void addStringToJson(JSONObject json, String key, String value) throws JSONException {
        if (value != null) {
            json.put(key, value);
        }
    }

    public static void addJsonToJson(JSONObject json, String key, JSONObject value) throws JSONException {
        if (value != null) {
            json.put(key, value);
        }
    }

    public static void addJsonArrayToJson(JSONObject json, String key, JSONArray value) throws JSONException {
        if (value != null) {
            json.put(key, value);
        }
    }

    @NonNull
    public static Error toError(@NonNull String errorType, @NonNull Throwable throwable) {
        return toError(errorType, null, throwable);
    }

    /** The message falls back to the throwable's own. */
    @NonNull
    public static Error toError(@NonNull String errorType, @Nullable String message, @Nullable Throwable throwable) {
        // An explicit message wins even when a throwable is given, and the fallback message may
        // itself be null.
        if (message == null && throwable != null) {
            message = throwable.getMessage();
        }
        // With no throwable, the stack trace is null rather than empty.
        return new Error(errorType, message, throwable == null ? null : Log.getStackTraceString(throwable));
    }
}
