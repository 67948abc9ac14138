/*
 * Deserializes a createSSOToken reply, where the token lies at data.createSSOToken. Null input
 * throws IllegalArgumentException before parsing. Malformed JSON throws JsonSyntaxException. An
 * empty string makes Gson return null, so response can be null, and missing keys leave inner
 * levels null.
 */
package com.netflix.mediaclient.service.webclient.model.leafs.game;

import androidx.annotation.Nullable;

import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.netflix.mediaclient.util.Request;

public final class CreateSSOTokenResponse {
    public RootResponse response;

    public CreateSSOTokenResponse(@Nullable String json) throws JsonSyntaxException {
        if (json == null) {
            throw new IllegalArgumentException("response is null!");
        }
        response = Request.values().fromJson(json, RootResponse.class);
    }

    public static class RootResponse {
        @SerializedName("data")
        public Data data;
    }

    public static class Data {
        @SerializedName("createSSOToken")
        public String createSSOToken;
    }
}
