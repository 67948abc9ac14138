/*
 * Deserializes a renewSSOToken reply, with ssoToken and reason at data.renewSSOToken.
 */
package com.netflix.mediaclient.service.webclient.model.leafs.game;

import androidx.annotation.Nullable;

import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.netflix.mediaclient.util.Request;

public final class RenewSSOTokenResponse {
    public RootResponse response;

    public RenewSSOTokenResponse(@Nullable String response) throws JsonSyntaxException {
        // Null input is rejected with IllegalArgumentException before Gson runs. An empty string
        // still passes and makes Gson return null, so response can be null. Malformed JSON throws
        // JsonSyntaxException.
        if (response == null) {
            throw new IllegalArgumentException("response is null!");
        }
        this.response = Request.values().fromJson(response, RootResponse.class);
    }

    public static class RootResponse {
        @SerializedName("data")
        public Data data;
    }

    public static class Data {
        @SerializedName("renewSSOToken")
        public RenewSSOToken renewSSOToken;
    }

    public static class RenewSSOToken {
        /**
         * Filled from the JSON key "reason". The server may send it alongside or instead of
         * ssoToken, so callers check ssoToken for null.
         */
        @SerializedName("reason")
        public String reason;
        @SerializedName("ssoToken")
        public String ssoToken;
    }
}
