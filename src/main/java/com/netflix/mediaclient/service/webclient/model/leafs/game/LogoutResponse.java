/*
 * Deserializes an ngpLogout reply, with message and reason at data.ngpLogout. There is no null
 * check here. Gson returns null for null or empty input, leaving response null. Malformed JSON
 * throws JsonSyntaxException from the constructor.
 */
package com.netflix.mediaclient.service.webclient.model.leafs.game;

import androidx.annotation.NonNull;

import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.netflix.mediaclient.util.Request;

public final class LogoutResponse {
    public RootResponse response;

    public LogoutResponse(@NonNull String response) throws JsonSyntaxException {
        this.response = Request.values().fromJson(response, RootResponse.class);
    }

    public static class RootResponse {
        @SerializedName("data")
        public Data data;
    }

    public static class Data {
        @SerializedName("ngpLogout")
        public NGPLogout ngpLogout;
    }

    public static class NGPLogout {
        @SerializedName("message")
        public String message;
        @SerializedName("reason")
        public String reason;
    }
}
