/*
 * Parses the configuration reply: the ngpConfig member is written back to JSON text for
 * NgpConfigData.parse, and the result is wrapped in a ServerError.
 */
package com.netflix.mediaclient.service.configuration.b;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.netflix.mediaclient.service.configuration.c.ServerError;
import com.netflix.mediaclient.service.webclient.model.leafs.NgpConfigData;

/** Reads the configuration reply, {"ngpConfig": {...}}. */
public final class valueOf {
    private valueOf() {
    }

    public static ServerError valueOf(String json) throws VolleyError {
        JsonElement ngpConfig;
        try {
            ngpConfig = JsonParser.parseString(json).getAsJsonObject().get("ngpConfig");
        } catch (RuntimeException e) {
            // Malformed JSON, or a top level that is not an object, becomes a Volley ParseError.
            throw new ParseError(e);
        }
        ServerError configData = new ServerError();
        // A missing key passes null to the parser.
        configData.AuthFailureError = NgpConfigData.parse(ngpConfig == null ? null : ngpConfig.toString());
        return configData;
    }
}
