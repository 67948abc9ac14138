/*
 * Records the error text of the previous app crash as a discrete event. The constructor tags the
 * context type and keeps the error. toJSONObject adds the error to the parent's JSON under a key
 * built at runtime by decode. decode keeps its loop counter and key in shared static fields of
 * logVx, under a lock.
 */
package com.netflix.cl.model.event.discrete;

import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.a.c.logVx;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Last app crash discrete event, carrying the error of the previous app crash.
 */
public class LastAppCrashed extends DiscreteEvent {

    private static long decodeKey = -503259550168642815L;

    @Nullable
    private String error;

    public LastAppCrashed(@Nullable final String error) {
        super();
        this.addContextType("LastAppCrashed");
        this.error = error;
    }

    // Decodes an obfuscated string constant.
    private static String decode(String encoded, int key) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        // The counter and key live in static fields, so concurrent calls must be serialized or
        // they would corrupt each other's progress.
        synchronized (logVx.JSONException) {
            logVx.AuthFailureError = key;
            char[] decoded = new char[chars.length];
            logVx.NetworkError = 0;
            while (true) {
                int index = logVx.NetworkError;
                if (index >= chars.length) {
                    return new String(decoded);
                }
                // Each char is XORed with key * index and with decodeKey; the char cast keeps only
                // the low 16 bits.
                decoded[index] = (char) (chars[index] ^ logVx.AuthFailureError * index ^ decodeKey);
                logVx.NetworkError++;
            }
        }
    }
    
    @NonNull
    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject jo = super.toJSONObject();
        ExtCLUtils.addStringToJson(jo, decode("", 21211 - (ViewConfiguration.getMaximumFlingVelocity() >> 16))
                .intern(), error);
        return jo;
    }

}
